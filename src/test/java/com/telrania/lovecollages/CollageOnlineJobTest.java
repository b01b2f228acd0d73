/*
 * Exercises the collage editor's server-backed panels against the seeded server: sticker packs,
 * the sticker-category cache and backgrounds. Each test starts from openEditor, which reaches the
 * editor through home, the picker and one gray photo. It then opens a panel with openPanel or a
 * tab click and uses Server.waitFor until the server's answer has filled the lists. Results are
 * checked on the collage that saveToEffects takes from FramesEffectActivity's static bitmap after
 * a save, comparing pixels with Server.colour of the seeded images. idle moves the main looper's
 * clock forward so delayed UI work runs.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.telrania.lovecollages.Server.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sangcomz.fishbun.PickerActivity;
import com.telrania.lovecollages.utils.SaveJson;
import com.telrania.lovecollages.view.StickerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.MediaStoreProvider;

/** The free collage's online jobs against the seeded Parse server: stickers, sticker cache, backgrounds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageOnlineJobTest {

    /**
     * Picks the second pack, Roses, adds its first sticker and saves the collage.
     */
    @Test
    public void stickerFromAPackIsAddedAndSavedIntoEffects() throws Exception {
        CollageActivtyNew editor = openEditor();
        RecyclerView packs = editor.findViewById(R.id.rv_main_sticker);
        openPanel(editor, R.id.ll_stickers, packs);
        // Pack labels come in server order, with Hearts first.
        assertEquals("Hearts", label(packs, 0));
        assertEquals("Roses", label(packs, 1));

        // Roses is id 265: fetched from the server even when its pack folder is on the device.
        new File(Environment.getExternalStorageDirectory(), ".ReflectionsStickers/roses").mkdirs();
        // Taps the Roses pack's image; its item list is filled by a server fetch, hence the wait
        // below.
        packs.getChildAt(1).findViewById(R.id.item_img).performClick();
        RecyclerView items = editor.findViewById(R.id.rv_sub_sticker);
        // The seeded Roses pack holds two stickers.
        waitFor(() -> items.getChildCount() == 2);
        items.getChildAt(0).findViewById(R.id.item_simg).performClick();
        // The sticker is added as a child of the text-and-sticker layer and is checked to be a
        // StickerView.
        waitFor(() -> editor.mTextStickerView.getChildCount() == 1);
        assertTrue(editor.mTextStickerView.getChildAt(0) instanceof StickerView);
        // Choosing a sticker hides the item list.
        assertEquals(View.GONE, items.getVisibility());
        idle(100); // laid out on screen, as the user sees it before saving

        Bitmap saved = saveToEffects(editor);
        // The saved picture's centre pixel must be exactly the seeded sticker's colour, so the
        // sticker has to cover the centre.
        assertEquals(Server.colour("sticker_265_1.png"), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    /** Hearts saved on the device: its cells show the saved files, and a lower sticker's handle brings it on top. */
    @Test
    public void savedPackShowsItsFilesAndALowerStickerComesOnTop() throws Exception {
        CollageActivtyNew editor = openEditor();
        RecyclerView packs = editor.findViewById(R.id.rv_main_sticker);
        openPanel(editor, R.id.ll_stickers, packs);
        // The pack folder is filled before the Hearts pack is tapped, so its cells are read from
        // these files.
        File hearts = new File(Environment.getExternalStorageDirectory(), ".ReflectionsStickers/hearts");
        hearts.mkdirs();
        // Each file is a 40 x 40 all-red PNG, so its centre at 20, 20 reads pure red; PNG is
        // lossless, so the exact comparison below holds.
        Bitmap heart = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        heart.eraseColor(Color.RED);
        for (String name : new String[]{"one.png", "two.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(hearts, name))) {
                heart.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        packs.getChildAt(0).findViewById(R.id.item_img).performClick();
        RecyclerView items = editor.findViewById(R.id.rv_sub_sticker);
        // No waitFor here: a pack saved on the device must show within 100 ms of looper time.
        idle(100);
        assertEquals(2, items.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView cell = items.getChildAt(i).findViewById(R.id.item_simg);
            assertEquals(Color.RED, ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(20, 20));
            // Tapping each cell adds one sticker, giving two in the layer.
            cell.performClick();
        }
        idle(100);
        assertEquals(2, editor.mTextStickerView.getChildCount());

        // The first sticker: a touch on its picture puts it in edit, its top-right handle on top.
        View lower = editor.mTextStickerView.getChildAt(0);
        // The centre of the lower sticker in its own coordinates, since the events below go
        // straight to that view.
        float x = lower.getWidth() / 2f;
        float y = lower.getHeight() / 2f;
        // A down and an up at the centre form a tap that puts the sticker in edit.
        lower.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        lower.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A second tap 20 px right of and 20 px above the centre, where its top-right handle is
        // expected.
        lower.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, x + 20, y - 20, 0));
        lower.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x + 20, y - 20, 0));
        // A ViewGroup draws its children in index order, so the sticker moving to the last index,
        // 1, puts it on top.
        assertSame(lower, editor.mTextStickerView.getChildAt(1));
    }

    @Test
    public void stickerCategoriesComeFromTheCacheWhileTheTagMatches() throws Exception {
        // Before the editor opens, saves a category list under "stickers" with tag "1"; it points
        // images at the test server's files and holds a single "Cached" category.
        new SaveJson().saveJsonToInternalStorage("stickers", "1", new JSONObject("{\"imageUrl\":\"" + Server.FILES
                + "\",\"categories\":[{\"name\":\"Cached\",\"image\":\"sticker_cat_1.png\",\"id\":\"2011\"}]}"),
                RuntimeEnvironment.getApplication());
        CollageActivtyNew editor = openEditor();
        RecyclerView packs = editor.findViewById(R.id.rv_main_sticker);
        openPanel(editor, R.id.ll_stickers, packs);
        // Only the cached category is listed, not the server's Hearts and Roses.
        assertEquals(1, packs.getAdapter().getItemCount());
        assertEquals("Cached", label(packs, 0));
    }

    @Test
    public void backgroundFromTheSecondCategoryIsSetAndSaved() throws Exception {
        CollageActivtyNew editor = openEditor();
        RecyclerView names = editor.findViewById(R.id.rv_tvbg_main);
        RecyclerView walls = editor.findViewById(R.id.rv_bgimages_sub);
        // The backgrounds tab fills both the category names and the first category's wallpapers,
        // two of each.
        editor.findViewById(R.id.ll_backgrounds).performClick();
        waitFor(() -> names.getChildCount() == 2 && walls.getChildCount() == 2);
        assertEquals("Pastel", ((TextView) names.getChildAt(0).findViewById(R.id.bg_main_text)).getText());

        TextView dark = names.getChildAt(1).findViewById(R.id.bg_main_text);
        assertEquals("Dark", dark.getText());
        // Choosing Dark shows a loading dialog while its wallpapers come from the server.
        dark.performClick();
        AlertDialog loading = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("Loading Backgrounds..", shadowOf(loading).getTitle());
        waitFor(() -> !loading.isShowing());
        // Picking a wallpaper closes the server panel and loads the wallpaper into the main image.
        walls.getChildAt(0).findViewById(R.id.iv_bg_item).performClick();
        assertEquals(View.GONE, editor.mLlBgServer.getVisibility());
        waitFor(() -> editor.mMainImage.getDrawable() != null);

        Bitmap saved = saveToEffects(editor);
        // Sampled 5 px in from the bottom-right corner, where the background is expected to show
        // rather than the photo.
        assertEquals(Server.colour("bg_11952_1.png"), saved.getPixel(saved.getWidth() - 5, saved.getHeight() - 5));
    }

    /** Home's collage button, the picker with one photo picked, and the editor it opens. */
    private static CollageActivtyNew openEditor() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A single 80 x 40 gray photo with normal orientation, so it is the picker's only item, at
        // position 0.
        CollageJobTest.writePhoto(new File(pictures, "photo.jpg"), 80, 40, Color.GRAY, ExifInterface.ORIENTATION_NORMAL);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle(0) runs only the tasks already due, without moving the clock.
        idle(0);
        home.findViewById(R.id.btn_collage_start).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(home).getNextStartedActivityForResult();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, toPicker.intent).setup().get();
        idle(0);
        GridView grid = picker.findViewById(R.id.stub_picker_grid);
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        picker.findViewById(R.id.stub_picker_done).performClick();
        shadowOf(home).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        Intent toEditor = shadowOf(home).getNextStartedActivity();
        CollageActivtyNew editor = Robolectric.buildActivity(CollageActivtyNew.class, toEditor).setup().get();
        idle(0);
        // The editor stays open, so it accepted the picked photo.
        assertFalse(editor.isFinishing());
        return editor;
    }

    /** Taps the tab until its panel shows the categories the server's answer filled in. */
    private static void openPanel(CollageActivtyNew editor, int tab, RecyclerView panel) throws Exception {
        // Each check taps the tab again and runs the looper, so the tap is repeated until the
        // server's categories show; a single early tap could leave the panel empty.
        waitFor(() -> {
            editor.findViewById(tab).performClick();
            idle(0);
            return panel.getChildCount() > 0;
        });
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    /**
     * Reads a pack cell's label; position is a child index, so only cells already laid out can be
     * read.
     */
    private static CharSequence label(RecyclerView packs, int position) {
        return ((TextView) packs.getChildAt(position).findViewById(R.id.item_text)).getText();
    }

    /** Save: the collage's picture as FramesEffectActivity, started next, receives it. */
    private static Bitmap saveToEffects(CollageActivtyNew editor) {
        // Cleared, so the returned bitmap is the one this save produced.
        FramesEffectActivity.SFramesEffectBitmap = null;
        editor.findViewById(R.id.ll_save).performClick();
        // Lets the save's posted work start the effects screen before the next started activity is
        // read.
        idle(0);
        Intent toEffects = shadowOf(editor).getNextStartedActivity();
        assertEquals(FramesEffectActivity.class.getName(), toEffects.getComponent().getClassName());
        return FramesEffectActivity.SFramesEffectBitmap;
    }

    /**
     * idleFor moves the main looper's clock forward by millis and runs each task that falls due
     * along the way.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
