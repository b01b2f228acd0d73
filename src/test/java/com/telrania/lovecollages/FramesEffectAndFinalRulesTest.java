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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Borders from local storage, and the rating dialog of the final screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesEffectAndFinalRulesTest {

    @Test
    public void localBorderIsInTheSavedPicture() throws Exception {
        File borders = new File(Environment.getExternalStorageDirectory(), ".lovecollages/borders");
        assertTrue(borders.mkdirs());
        Bitmap border = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        border.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(borders, "border1.png"))) {
            border.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        FramesEffectActivity.SFramesEffectBitmap = photo;
        FinalActivity.sShareBitmap = null;
        FramesEffectActivity effects = Robolectric.buildActivity(FramesEffectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FramesEffectActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        effects.findViewById(R.id.ll_border).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = effects.findViewById(R.id.rv_frame);
        assertTrue(grid.isShown());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemserver).performClick();
        RelativeLayout layers = (RelativeLayout) ((RelativeLayout) effects.findViewById(R.id.rl_container)).getChildAt(0);
        ImageView frameLayer = (ImageView) layers.getChildAt(1);
        for (int i = 0; i < 40 && frameLayer.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        effects.findViewById(R.id.ib_save_frames).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLUE, FinalActivity.sShareBitmap.getPixel(60, 40));
    }

    @Test
    public void ratingAskedOnceAndTheTapStored() {
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        FinalActivity.sShareBitmap = picture;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class);
        FinalActivity first = Robolectric.buildActivity(FinalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating instanceof CustomDialogClass && rating.isShowing());
        DatabaseHandlerForRating db = new DatabaseHandlerForRating(first);
        assertEquals("", db.getContact(1).getName());
        rating.findViewById(R.id.rate_me).performClick();
        assertEquals("market://details?id=" + first.getPackageName(),
                shadowOf(first).getNextStartedActivity().getData().toString());
        assertEquals("Jordan", db.getContact(1).getName());
        assertFalse(rating.isShowing());

        Robolectric.buildActivity(FinalActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(rating, ShadowDialog.getLatestDialog());
        assertEquals(1, db.getContactsCount());
    }
}
