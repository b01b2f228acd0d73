/*
 * Checks the rating store's add, read by id, update and count on a fresh Robolectric database.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rating store that the rating dialog (CustomDialogClass) reads and writes. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerForRatingTest {

    @Test
    public void addReadUpdateAndCount() {
        DatabaseHandlerForRating db = new DatabaseHandlerForRating(RuntimeEnvironment.getApplication());
        assertEquals(0, db.getContactsCount());

        // On an empty table the first row added gets id 1.
        db.addContact(new RateDatabase("Michael"));
        RateDatabase row = db.getContact(1);
        assertEquals(1, row.getID());
        assertEquals("Michael", row.getName());

        assertEquals(1, db.updateContact(new RateDatabase(1, "Jordan")));
        assertEquals("Jordan", db.getContact(1).getName());
        // updateContact returns the number of rows changed: 1 for the existing id and 0 for id 2,
        // which adds no row.
        assertEquals(0, db.updateContact(new RateDatabase(2, "Nobody")));
        assertEquals(1, db.getContactsCount());
    }
}
