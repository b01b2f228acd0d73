package com.telrania.lovecollages;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a local SQLite database named "ratings" holding a single table whose rows have an integer
 * id and a text name. SQLiteOpenHelper creates the table the first time the database is opened.
 * The methods insert, list, fetch by id, count and update rows, and each gets its own database
 * handle from the helper. The rating dialog uses only the row with id 1.
 */
public class DatabaseHandlerForRating extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ratings";
    private static final String TABLE_RATE = "rateme";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";

    public DatabaseHandlerForRating(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes id an alias for SQLite's rowid, so an insert that omits it
        // gets the next id, which is 1 in an empty table.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_RATE + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_NAME + " TEXT )";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    /**
     * onUpgrade is called only when DATABASE_VERSION rises above the stored version, so at version
     * 1 it does not run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Only the name is written; SQLite assigns the id. Closing here shuts the helper's shared
     * handle, and the next get call reopens it.
     */
    public void addContact(RateDatabase rateDatabase) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, rateDatabase.getName());
        db.insert(TABLE_RATE, null, values);
        db.close();
    }

    public List<RateDatabase> getAllContacts() {
        List<RateDatabase> contactList = new ArrayList<RateDatabase>();
        String selectQuery = "SELECT  * FROM " + TABLE_RATE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // On an empty table moveToFirst returns false and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {

                RateDatabase rate = new RateDatabase();
                // SELECT * returns columns in table order, so column 0 is the id and column 1 is
                // the name.
                rate.setID(Integer.parseInt(cursor.getString(0)));
                rate.setName(cursor.getString(1));
                contactList.add(rate);
            } while (cursor.moveToNext());
        }
        cursor.close();



        return contactList;
    }




    /**
     * The id is passed as a bound argument rather than spliced into the SQL text.
     */
    public RateDatabase getContact(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_RATE, new String[]{KEY_ID,
                        KEY_NAME}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // The row must exist; when nothing matches, moveToFirst leaves the cursor before the first
        // row and reading column 0 throws.
        RateDatabase rate = new RateDatabase(Integer.parseInt(cursor.getString(0)), cursor.getString(1));
        cursor.close();

        return rate;
    }



    public int getContactsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_RATE;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // Counts by loading every row into a cursor and asking for its size.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /**
     * Only the name is changed, and the row is matched by id. The result is the number of rows
     * updated, 0 when no row has that id.
     */
    public int updateContact(RateDatabase rateDatabase) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NAME, rateDatabase.getName());

        return db.update(TABLE_RATE, values, KEY_ID + " = ?",
                new String[]{String.valueOf(rateDatabase.getID())});
    }
}
