package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.sangcomz.fishbun.PickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandScapeFrameTest {

    /** New frames, the first landscape frame, one blue photo, a text sticker, save. */
    @Test
    public void newFrameWithPhotoAndTextIsSavedForEffects() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "blue.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        preview.findViewById(R.id.newFrame).performClick();
        FrameSelectActivity select = Robolectric.buildActivity(FrameSelectActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        idle(100);
        RecyclerView recycler = select.findViewById(R.id.recycler);
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_frame).performClick();

        Intent pick = shadowOf(select).getNextStartedActivity();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.stub_picker_grid);
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        picker.findViewById(R.id.stub_picker_done).performClick();
        shadowOf(select).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(select).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            idle(10);
        }
        Intent editorIntent = shadowOf(select).getNextStartedActivity();
        assertEquals(LandScapeFrame.class.getName(), editorIntent.getComponent().getClassName());

        LandScapeFrame editor = Robolectric.buildActivity(LandScapeFrame.class, editorIntent).setup().get();
        end = System.currentTimeMillis() + 10000;
        while (LandScapeFrame.image.getDrawable() == null && System.currentTimeMillis() < end) {
            idle(10);
        }
        idle(500);
        editor.findViewById(R.id.ll_text_btn).performClick();
        editor.findViewById(R.id.addbutton).performClick();
        editor.findViewById(R.id.ll_save).performClick();

        assertEquals(FramesEffectActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        Bitmap saved = FramesEffectActivity.SFramesEffectBitmap;
        int width = editor.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, saved.getWidth());
        assertEquals((int) (width * 0.72f), saved.getHeight());
        // The frame covers the container (its corner shows the frame), the photo fills the
        // frame's opening (x 373..813, y 61..610 of 850 x 612), the text lies over both.
        assertEquals(Color.rgb(233, 30, 99), saved.getPixel(2, 2) | 0xFF000000);
        assertEquals(Color.BLUE, saved.getPixel(width * 700 / 850, saved.getHeight() * 3 / 4));
        assertTrue("text layer saved", hasDarkPixel(saved));
    }

    private static boolean hasDarkPixel(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.red(pixel) < 60 && Color.green(pixel) < 60 && Color.blue(pixel) < 60) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
    }
}
