/*
 * Drives FramesEffectActivity and FinalActivity under Robolectric with native graphics. Pictures
 * reach these screens through the static fields SFramesEffectBitmap and sShareBitmap, not through
 * intents, so each test sets those fields before it builds the activity. Border and bokeh items
 * are written as PNG files into external storage by saveOnDevice before the screen opens, and the
 * test then taps position 0 of the item grid. Layers load asynchronously, so the drag and border
 * tests alternate real sleeps with main-looper idling until the layer ImageView has a drawable.
 * The rating and save tests then read the dialog, the rating database and the latest toast after
 * each click.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Borders and bokeh from local storage (a bokeh layer under a drag), and the rating dialog of the final screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesEffectAndFinalRulesTest {

    @Test
    public void localBorderIsInTheSavedPicture() throws Exception {
        // A blue border goes over a red photo, so a blue pixel in the saved picture can only come
        // from the border layer.
        saveOnDevice("borders", Color.BLUE);
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        FramesEffectActivity.SFramesEffectBitmap = photo;
        // Cleared so that a bitmap left over from earlier work cannot satisfy the final pixel
        // check; only this screen's save can fill it.
        FinalActivity.sShareBitmap = null;
        FramesEffectActivity effects = Robolectric.buildActivity(FramesEffectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FramesEffectActivity.class)).setup().get();
        // Runs the work that creation posted to the main looper before any view is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        effects.findViewById(R.id.ll_border).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = effects.findViewById(R.id.rv_frame);
        // The border tab must make rv_frame visible before an item can be tapped in it.
        assertTrue(grid.isShown());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemserver).performClick();
        // Child 0 of rl_container holds the stacked layers: index 1 is the frame layer here, and
        // the bokeh test uses index 2 for the top layer.
        RelativeLayout layers = (RelativeLayout) ((RelativeLayout) effects.findViewById(R.id.rl_container)).getChildAt(0);
        ImageView frameLayer = (ImageView) layers.getChildAt(1);
        // Each round sleeps 50 ms of real time and advances the looper 100 ms, for at most 40
        // rounds (about 2 s of wall time), so the background decode can post its drawable. If none
        // arrives, the loop ends quietly and the pixel check fails instead.
        for (int i = 0; i < 40 && frameLayer.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Adds 500 ms more of looper time for work posted after the drawable was set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        effects.findViewById(R.id.ib_save_frames).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // (60, 40) is the centre of the 120x80 photo. Blue where the photo is red shows that the
        // border layer was drawn over the photo into the saved bitmap.
        assertEquals(Color.BLUE, FinalActivity.sShareBitmap.getPixel(60, 40));
    }

    /** The default screen's room between the bars is 320x354: the picture is taller, and scrolls under no layer's drag. */
    @Test
    public void localBokehFollowsTheFingerAcrossAndDown() throws Exception {
        saveOnDevice("bokeh", Color.YELLOW);
        // The bitmap is left transparent; only the layer's translation is checked, not its pixels.
        FramesEffectActivity.SFramesEffectBitmap = Bitmap.createBitmap(320, 406, Bitmap.Config.ARGB_8888);
        FramesEffectActivity effects = Robolectric.buildActivity(FramesEffectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FramesEffectActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        effects.findViewById(R.id.ll_bokeh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) effects.findViewById(R.id.rv_frame)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.itemserver).performClick();
        RelativeLayout layers = (RelativeLayout) ((RelativeLayout) effects.findViewById(R.id.rl_container)).getChildAt(0);
        // Index 2 is the top layer, which receives the tapped bokeh item.
        ImageView topLayer = (ImageView) layers.getChildAt(2);
        for (int i = 0; i < 40 && topLayer.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        int[] at = new int[2];
        // Window coordinates are used because the events go to the decor view. Adding (100, 50) to
        // the layer's origin puts the finger inside the layer.
        topLayer.getLocationInWindow(at);
        float x = at[0] + 100;
        float y = at[1] + 50; // above the bokeh grid
        View window = effects.getWindow().getDecorView();
        // The arguments of obtain are downTime, eventTime, action, x, y and metaState. Dispatching
        // through the decor view lets the normal view hierarchy decide which view takes the drag.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Each move adds (6, 8), so step 10 reaches (60, 80) from the start, the same point as
            // the UP event.
            window.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, MotionEvent.ACTION_MOVE, x + 6 * step, y + 8 * step, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, x + 60, y + 80, 0));
        // A translation equal to the finger's travel, within half a pixel, shows the layer moved
        // one to one. If the scrolling picture had taken the vertical motion, translationY would
        // fall short of 80.
        assertEquals(60f, topLayer.getTranslationX(), 0.5f);
        assertEquals(80f, topLayer.getTranslationY(), 0.5f);
    }

    @Test
    public void ratingAskedOnceAndTheTapStored() {
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        FinalActivity.sShareBitmap = picture;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class);
        // On its first launch FinalActivity must open the CustomDialogClass rating dialog.
        FinalActivity first = Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof CustomDialogClass && rating.isShowing());
        // Opened on the same context to read what the dialog stores. Row 1 holds an empty name
        // before the tap.
        DatabaseHandlerForRating db = new DatabaseHandlerForRating(first);
        assertEquals("", db.getContact(1).getName());
        // The tap must do three things: start a market: URI for this package, write the expected
        // name into row 1, and dismiss the dialog.
        rating.findViewById(R.id.rate_me).performClick();
        assertEquals("market://details?id=" + first.getPackageName(),
                shadowOf(first).getNextStartedActivity().getData().toString());
        assertEquals("Jordan", db.getContact(1).getName());
        assertFalse(rating.isShowing());

        // A second launch with the same intent. The latest dialog is still the first instance, so
        // no new rating dialog appeared, and a count of 1 shows that no second row was added.
        Robolectric.buildActivity(FinalActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(rating, ShadowDialog.getLatestDialog());
        assertEquals(1, db.getContactsCount());
    }

    /** With no folder to save into, the final screen's save and share say so. */
    @Test
    public void unsavedPictureIsNotShared() throws IOException {
        // A plain file named LoveCollage takes the place of the save folder, so saving cannot
        // create the folder there.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "LoveCollage").createNewFile());
        FinalActivity.sShareBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        FinalActivity last = Robolectric.buildActivity(FinalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the activities started during setup, so the final null check only sees what share
        // starts.
        shadowOf(last).clearNextStartedActivities();

        last.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        last.findViewById(R.id.ll_Share_final).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing saved, share must start no activity.
        assertEquals(null, shadowOf(last).getNextStartedActivity());
    }

    /** One item of the tab's content in its folder on the device, as a download leaves it. */
    private static void saveOnDevice(String content, int colour) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), ".lovecollages/" + content);
        // mkdirs returns false if the folder already exists, so the same content cannot be saved
        // twice in one test.
        assertTrue(folder.mkdirs());
        Bitmap item = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        item.eraseColor(colour);
        // The file is named after the content, for example borders1.png. PNG is lossless, so the
        // quality argument of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(folder, content + "1.png"))) {
            item.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
