/*
 * Follows one picture from FramesEffectActivity to FinalActivity. A flat-coloured photo gets the
 * effect at list position 3, then Done and save hand the result on through
 * FinalActivity.sShareBitmap and a started intent, and the final screen is built from that intent.
 * The test then decodes the single file in the LoveCollage folder on external storage and compares
 * it with the filtered pixel. Finally it checks that share opens a chooser and that confirming
 * back returns to MainActivity. MediaStoreProvider is registered under the media authority first,
 * so content-resolver calls made during saving have a provider to reach.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import standin.MediaStoreProvider;

/** The editors' picture through an effect and Done, saved, then the final screen's file, share and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesEffectToFinalTest {

    @Test
    public void effectAppliedThenSavedToStorage() throws IOException {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Each channel has a different value, so a filter that changes any of them shows up when
        // the pixel is compared.
        int photoColor = Color.rgb(200, 120, 60);
        // the portrait editor's picture on this screen, taller than the room between the bars
        Bitmap photo = Bitmap.createBitmap(320, 406, Bitmap.Config.ARGB_8888);
        photo.eraseColor(photoColor);
        FramesEffectActivity.SFramesEffectBitmap = photo;
        FinalActivity.sShareBitmap = null;
        FramesEffectActivity effects = Robolectric.buildActivity(FramesEffectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FramesEffectActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = effects.findViewById(R.id.effectsrecycler);
        // The effect at position 3 is one that must visibly change this colour, which the
        // assertNotEquals below relies on.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.itemeffect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        effects.findViewById(R.id.ib_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        effects.findViewById(R.id.ib_save_frames).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap saved = FinalActivity.sShareBitmap;
        // The saved picture keeps the full 320x406, so the part below the visible room was not
        // cropped away.
        assertEquals(320, saved.getWidth());
        assertEquals(406, saved.getHeight());
        // no transparent band left or right
        assertEquals(255, Color.alpha(saved.getPixel(0, 203)));
        assertEquals(255, Color.alpha(saved.getPixel(319, 203)));
        int filtered = saved.getPixel(5, 5);
        assertNotEquals(photoColor, filtered);

        // The intent that save started is fed to the new FinalActivity, so the final screen gets
        // exactly what the effects screen sent.
        Intent next = shadowOf(effects).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), next.getComponent().getClassName());
        FinalActivity last = Robolectric.buildActivity(FinalActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        File[] files = new File(Environment.getExternalStorageDirectory(), "LoveCollage").listFiles();
        // Once the final screen has opened, the folder holds exactly one picture.
        assertEquals(1, files.length);
        Bitmap stored;
        try (FileInputStream in = new FileInputStream(files[0])) {
            stored = BitmapFactory.decodeStream(in);
        }
        assertEquals(320, stored.getWidth());
        int storedPixel = stored.getPixel(5, 5);
        // Red and blue must each be within 8 of the filtered pixel, which allows small changes
        // from encoding. Green is not compared.
        assertTrue(Math.abs(Color.red(storedPixel) - Color.red(filtered)) < 8
                && Math.abs(Color.blue(storedPixel) - Color.blue(filtered)) < 8);

        last.findViewById(R.id.ll_Share_final).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(last).getNextStartedActivity().getAction());
        // Back must raise an AlertDialog, and only its positive button leads to MainActivity.
        last.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(last).getNextStartedActivity().getComponent().getClassName());
    }
}
