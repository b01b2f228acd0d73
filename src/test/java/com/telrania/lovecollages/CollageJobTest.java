/*
 * Drives the free-collage flow end to end under Robolectric with native graphics. Two one-colour
 * JPEGs are written to the shared Pictures folder and served through a media content provider.
 * Home's collage button starts the picker for a result, and that result is handed back to home,
 * which then starts the editor. Each activity is built from the intent the one before it started,
 * and the main looper is idled after each step so posted work runs. The test checks the photos'
 * size and borders by drawing the sticker layer, adds one photo from the gallery, and saves,
 * reading the collage from the static bitmap the effects screen receives.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.sangcomz.fishbun.PickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import standin.MediaStoreProvider;

/**
 * The free collage: home's collage button, the picker, the editor with the picked photos, save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageJobTest {

    /** A width x height photo of one colour, saved as a JPEG with the given EXIF orientation. */
    static void writePhoto(File file, int width, int height, int colour, int exifOrientation)
            throws Exception {
        // ARGB_8888 with eraseColor gives every pixel the same colour, so any point sampled inside
        // the photo reads that colour, give or take JPEG loss.
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the colour close; the compressed file carries no orientation tag
            // yet.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The EXIF tag is written only after compression, because ExifInterface edits an existing
        // JPEG; saveAttributes rewrites the file in place with the orientation added.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
        exif.saveAttributes();
    }

    /**
     * Renders the whole view into a bitmap of its own size and samples one pixel, so the view must
     * already be laid out: Bitmap.createBitmap throws on a zero width or height, and x and y must
     * lie inside the view.
     */
    private static int drawnAt(View view, int x, int y) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(x, y);
    }

    @Test
    public void collageButtonPicksPhotosIntoEditorAndSaveOpensEffects() throws Exception {
        // Registers the media provider under the "media" authority so the picker's queries find
        // the two photos written below.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        writePhoto(new File(pictures, "a_red.jpg"), 80, 40, Color.RED, ExifInterface.ORIENTATION_NORMAL);
        // Taken with the camera turned: stored 80 x 40, to be shown upright as 40 x 80.
        writePhoto(new File(pictures, "b_blue.jpg"), 80, 40, Color.BLUE, ExifInterface.ORIENTATION_ROTATE_90);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work home posted during setup before its button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btn_collage_start).performClick();

        ShadowActivity.IntentForResult toPicker = shadowOf(home).getNextStartedActivityForResult();
        // The picker must be started for a result with request code 27; receiveResult below hands
        // the same intent back to home.
        assertEquals(27, toPicker.requestCode);
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, toPicker.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = picker.findViewById(R.id.stub_picker_grid);
        // Exactly the two photos written above are listed, one per grid item.
        assertEquals(2, grid.getCount());
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        picker.findViewById(R.id.stub_picker_done).performClick();
        assertTrue(picker.isFinishing());
        // Passes the picker's result code and data to home, as the system would when the picker
        // finishes; home answers by starting the editor.
        shadowOf(home).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());

        Intent toEditor = shadowOf(home).getNextStartedActivity();
        assertEquals(CollageActivtyNew.class.getName(), toEditor.getComponent().getClassName());
        CollageActivtyNew editor = Robolectric.buildActivity(CollageActivtyNew.class, toEditor).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        // One child of the sticker layer for each picked photo.
        assertEquals(2, editor.mFlStickers.getChildCount());
        // The last photo decoded is the turned one: fitted to 400 px on its long side, upright.
        assertEquals(200, editor.original.getWidth());
        // Worked: the upright photo is 40 x 80, and a scale of 400 / 80 = 5 gives 200 x 400.
        assertEquals(400, editor.original.getHeight());
        // The newest photo shows its border: white down its left edge (the blue one at 150, 150).
        assertEquals(Color.WHITE, drawnAt(editor.mFlStickers, 150, 250));

        // A photo added from the gallery (the red one, at 300, 300) takes the border.
        editor.findViewById(R.id.ll_gallery).performClick();
        // The gallery button also starts an activity for a result, and its intent opens the album
        // selector.
        ShadowActivity.IntentForResult toGallery = shadowOf(editor).getNextStartedActivityForResult();
        AlbumSelectActivity gallery = Robolectric.buildActivity(AlbumSelectActivity.class, toGallery.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) gallery.findViewById(R.id.stub_picker_grid)).performItemClick(null, 0, 0);
        // Done finishes the gallery with the tapped item as its result; receiveResult then
        // delivers that result to the editor.
        gallery.findViewById(R.id.stub_picker_done).performClick();
        shadowOf(editor).receiveResult(toGallery.intent, shadowOf(gallery).getResultCode(),
                shadowOf(gallery).getResultIntent());
        // Lets the editor decode and add the new photo before the layer's children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, editor.mFlStickers.getChildCount());
        // With the red photo placed at 300, 300, the point 300, 350 lies on its left edge, where
        // the border now shows.
        assertEquals(Color.WHITE, drawnAt(editor.mFlStickers, 300, 350));

        // Cleared first, so a non-null bitmap afterwards can only come from this save.
        FramesEffectActivity.SFramesEffectBitmap = null;
        editor.findViewById(R.id.ll_save).performClick();
        // Runs the save work posted to the main looper before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toEffects = shadowOf(editor).getNextStartedActivity();
        assertEquals(FramesEffectActivity.class.getName(), toEffects.getComponent().getClassName());
        Bitmap collage = FramesEffectActivity.SFramesEffectBitmap;
        assertNotNull(collage);
        // The saved collage is exactly as wide as the editor's collage container.
        assertEquals(editor.mRlContainerCollage.getWidth(), collage.getWidth());
        // The red photo lies at the top left; the blue one 150 px further right and down, over it.
        int red = collage.getPixel(20, 20);
        // Loose thresholds stand in for exact colours, because both photos went through JPEG
        // compression and scaling.
        assertTrue(Color.red(red) > 150 && Color.blue(red) < 100);
        // 170, 170 is 20 px inside the blue photo at 150, 150 and also inside the red one under
        // it, so reading blue here shows the later photo is drawn on top.
        int blue = collage.getPixel(170, 170);
        assertTrue(Color.blue(blue) > 150 && Color.red(blue) < 100);
        // Saving also finishes the editor.
        assertTrue(editor.isFinishing());
    }
}
