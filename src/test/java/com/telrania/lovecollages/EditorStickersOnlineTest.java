/*
 * Opens the portrait editor through PortraitEditorJobTest's preview, frame grid and photo picker,
 * and the landscape editor through LandScapeFrameTest, then adds server stickers and overlays.
 * openPack taps a tab, checks the category names in order and opens the first category's pack.
 * addFromServer then taps the pack's first item after evicting its image from Picasso and forcing
 * a garbage collection, so the image arrives only after the tap. Counts come from stickerViews on
 * the editor's container, and saved pictures are scanned with contains for a seeded image's exact
 * colour. idle here both advances the looper and sleeps, so background loads get real time as
 * well.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.telrania.lovecollages.Server.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.telrania.lovecollages.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.ref.WeakReference;
import java.time.Duration;

/**
 * Server stickers (refCode 201) and overlays (270) in both editors, against the seeded server:
 * the editor's tab shows the category grid, a category opens its pack, a tapped item lands on the
 * picture as a StickerView, and the saved picture carries it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickersOnlineTest {

    @Before
    public void writePhotos() throws Exception {
        // Reuses PortraitEditorJobTest's photo setup through a fresh instance, so both classes
        // start from the same files.
        new PortraitEditorJobTest().writePhotos();
    }

    @Test
    public void portraitEditorAddsAServerStickerAndAServerOverlay() throws Exception {
        PreviewActivity preview = PortraitEditorJobTest.openPreview();
        preview.findViewById(R.id.framesdata).performClick();
        FrameSelectActivity frames = Robolectric.buildActivity(FrameSelectActivity.class,
                PortraitEditorJobTest.next(preview)).setup().get();
        PortraitEditorJobTest.idle();
        RecyclerView grid = frames.findViewById(R.id.recycler);
        // The frame grid is measured and laid out at 600 x 1000 by hand; until it is laid out,
        // RecyclerView binds no view holders and findViewHolderForAdapterPosition(0) returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_frame).performClick();
        // Picks two photos for the first frame and opens the editor.
        SecondActivity editor = PortraitEditorJobTest.pickPhotosAndOpenEditor(frames, 2);
        ViewGroup screen = editor.findViewById(R.id.screen);

        addFromServer(editor, R.id.stickerbtn, R.id.stickerGridView, R.id.stickerGridViewCategory, "Hearts", "Roses");
        // Overlays are added as StickerViews too, so the count reaches 2 after the overlay.
        assertEquals(1, stickerViews(screen));
        addFromServer(editor, R.id.overlayimageview, R.id.overlayGridView, R.id.overlayGridViewCategory, "Glow", "Sparkle");
        assertEquals(2, stickerViews(screen));
        // Past the help overlay, a tap on the overlay picks it for the opacity bar.
        tapCentre(editor, screen);
        // The second tap reaches the overlay, the last StickerView added, and shows its opacity
        // bar.
        tapCentre(editor, screen);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.llSbStickers).getVisibility());

        Bitmap saved = PortraitEditorJobTest.saveToEffects(editor);
        // The overlay's seeded colour must appear somewhere in the saved picture, matched exactly.
        assertTrue("overlay saved", contains(saved, Server.colour("overlay_2701_1.png")));
    }

    @Test
    public void landscapeEditorHidesAnOverlayPackAndAddsAServerSticker() throws Exception {
        LandScapeFrame editor = LandScapeFrameTest.openFromNewFrames(0, 1);

        // The overlay pack opens and the hide button closes it.
        GridView pack = openPack(editor, R.id.ll_overlay_btn, R.id.overlayGridView, R.id.overlayGridViewCategory, "Glow", "Sparkle");
        editor.findViewById(R.id.hide_view).performClick();
        // The hide button hides both the pack grid and itself.
        assertEquals(View.GONE, pack.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.hide_view).getVisibility());

        addFromServer(editor, R.id.ll_sticker_btn, R.id.stickerGridView, R.id.stickerGridViewCategory, "Hearts", "Roses");
        assertEquals(1, stickerViews(editor.findViewById(R.id.container)));
        editor.findViewById(R.id.ll_save).performClick();
        assertEquals(FramesEffectActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The save hands its picture over through FramesEffectActivity's static bitmap, which is
        // scanned here for the sticker's exact colour.
        assertTrue("sticker saved", contains(FramesEffectActivity.SFramesEffectBitmap, Server.colour("sticker_2011_1.png")));
    }

    @Test
    public void landscapeEditorAddsAServerOverlay() throws Exception {
        LandScapeFrame editor = LandScapeFrameTest.openFromNewFrames(0, 1);
        addFromServer(editor, R.id.ll_overlay_btn, R.id.overlayGridView, R.id.overlayGridViewCategory, "Glow", "Sparkle");
        assertEquals(1, stickerViews(editor.findViewById(R.id.container)));
    }

    /** The tab, the category grid with the seeded names, the first category's pack; returns the pack's grid. */
    private static GridView openPack(Activity editor, int tab, int categoryGrid, int packGrid, String... names) throws Exception {
        editor.findViewById(tab).performClick();
        GridView categories = editor.findViewById(categoryGrid);
        // One cell for each seeded category name, in the order given.
        waitFor(() -> categories.getChildCount() == names.length);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) categories.getChildAt(i).findViewById(R.id.sticker_image_text)).getText());
        }
        categories.getChildAt(0).findViewById(R.id.sticker_image).performClick();
        // Opening a category hides the category grid in favour of the pack grid.
        assertEquals(View.GONE, categories.getVisibility());
        GridView pack = editor.findViewById(packGrid);
        // Each seeded pack holds two items.
        waitFor(() -> pack.getChildCount() == 2);
        return pack;
    }

    /**
     * Opens the first category's pack and taps its first item, which closes the pack. The item's
     * image is out of Picasso's memory (evicted), so it arrives after the tap, and a garbage
     * collection runs before it does.
     */
    private static void addFromServer(Activity editor, int tab, int categoryGrid, int packGrid, String... names) throws Exception {
        GridView pack = openPack(editor, tab, categoryGrid, packGrid, names);
        ImageView item = pack.getChildAt(0).findViewById(R.id.sticker_image);
        // Waits for the first item's thumbnail, so the pack is fully shown before its image is
        // evicted.
        waitFor(() -> item.getDrawable() != null);
        // Removes the item's image from Picasso's memory cache, so the tap has to load it again
        // rather than find it in memory.
        Picasso.with(editor).invalidate(((SubBannerPojo) pack.getAdapter().getItem(0)).getImage());
        item.performClick();
        // A new Object reachable only through this weak reference is cleared once a collection has
        // run, so the loop spins until at least one GC has happened after the tap.
        WeakReference<Object> probe = new WeakReference<>(new Object());
        do {
            System.gc();
        } while (probe.get() != null);
        // The pack closes once the item has been added.
        waitFor(() -> pack.getVisibility() == View.GONE);
        idle(100);
    }

    private static void tapCentre(Activity activity, View view) {
        // getLocationInWindow gives the view's top-left in window coordinates, and adding half its
        // size gives the centre the decor view dispatches to.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // The events go through the decor view, so whatever view is topmost at that point, such as
        // the help overlay, gets the touch first.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        PortraitEditorJobTest.idle();
    }

    /**
     * Counts direct children only, so a StickerView nested deeper is not counted.
     */
    private static int stickerViews(ViewGroup parent) {
        int count = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof StickerView) {
                count++;
            }
        }
        return count;
    }

    /**
     * Scans row by row for an exact match, returning on the first hit and false if no pixel has
     * that colour.
     */
    private static boolean contains(Bitmap picture, int color) {
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (picture.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * idleFor moves only the looper's clock; the sleep of the same length gives threads off the
     * main looper real time to finish their loads.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
    }
}
