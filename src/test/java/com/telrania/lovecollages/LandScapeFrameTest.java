/*
 * Tests the landscape frame editor LandScapeFrame, reached in one of two ways. openFromNewFrames
 * walks the real chain of screens (PreviewActivity, FrameSelectActivity, the fishbun
 * PickerActivity). openEditor builds the editor directly after setting LandScapeFrame's static
 * data and FrameSelectActivity.selectedItems. The editor's results are read from statics such as
 * touchImageViewList, image and FramesEffectActivity.SFramesEffectBitmap. Photos come from
 * PortraitEditorJobTest.writePhotos in PHOTO_COLOURS order, and server loads are awaited with
 * Server.waitFor. Saved bitmaps are checked pixel by pixel: the frame in a corner, the photo at a
 * slot's point, and any dark pixel for text.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sangcomz.fishbun.PickerActivity;
import com.telrania.lovecollages.FrameLoad.FrameModel;
import com.telrania.lovecollages.FrameLoad.SubFrameModel;
import com.telrania.lovecollages.view.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandScapeFrameTest {

    /**
     * The first picked photo is blue and the second green. The server-frame test matches slot i
     * with colour i.
     */
    private static final int[] PHOTO_COLOURS = {Color.BLUE, Color.rgb(40, 160, 40)};

    /** New frames, the first landscape frame, one blue photo, a text sticker, save. */
    @Test
    public void newFrameWithPhotoAndTextIsSavedForEffects() throws Exception {
        // Frame position 0 with one photo, so the single slot holds blue.
        LandScapeFrame editor = openFromNewFrames(0, 1);
        idle(500);
        editor.findViewById(R.id.ll_text_btn).performClick();
        // Adds a text sticker before saving, which hasDarkPixel later looks for.
        editor.findViewById(R.id.addbutton).performClick();
        editor.findViewById(R.id.ll_save).performClick();

        assertEquals(FramesEffectActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        Bitmap saved = FramesEffectActivity.SFramesEffectBitmap;
        int width = editor.getResources().getDisplayMetrics().widthPixels;
        // The saved bitmap is as wide as the screen and 0.72 times as tall. For a width of 320,
        // (int) (320 * 0.72f) gives 230.
        assertEquals(width, saved.getWidth());
        assertEquals((int) (width * 0.72f), saved.getHeight());
        // The frame covers the container (its corner shows the frame), the photo fills the
        // frame's opening (x 373..813, y 61..610 of 850 x 612), the text lies over both.
        assertEquals(Color.rgb(233, 30, 99), saved.getPixel(2, 2) | 0xFF000000);
        // 700/850 of the width falls inside the opening's x 373..813. 3/4 of the height matches y
        // 459 of 612, which lies inside 61..610, so the point is within the photo.
        assertEquals(Color.BLUE, saved.getPixel(width * 700 / 850, saved.getHeight() * 3 / 4));
        // Neither the frame's pink nor the photo's blue has all three channels below 60, so a dark
        // pixel can only come from the text.
        assertTrue("text layer saved", hasDarkPixel(saved));
    }

    /** A sticker set and an overlay set already on the device: a tap puts the item on the frame. */
    @Test
    public void downloadedStickerAndOverlayAreAddedToTheFrame() throws Exception {
        LandScapeFrame editor = openEditor(new ArrayList<>());
        // The path is joined with no separator between its parts; the stickername string supplies
        // whatever lies between the storage root and the set name.
        File folder = new File(Environment.getExternalStorageDirectory() + editor.getString(R.string.stickername) + "hearts");
        folder.mkdirs();
        Bitmap heart = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        heart.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "heart.png"))) {
            heart.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageButton hide = editor.findViewById(R.id.hide_view);
        GridView stickers = editor.findViewById(R.id.stickerGridViewCategory);
        // The set is shown straight from the folder just filled, through showServerSticker with
        // the set name.
        new com.telrania.lovecollages.ServerStickerForLandscapeFrame.DownloadImage(editor, stickers, hide)
                .showServerSticker("hearts", stickers, hide);
        // getView with a null convertView inflates a fresh item. Clicking its sticker_image runs
        // the same listener a tap in the grid would.
        stickers.getAdapter().getView(0, null, stickers).findViewById(R.id.sticker_image).performClick();
        GridView overlays = editor.findViewById(R.id.overlayGridViewCategory);
        new com.telrania.lovecollages.OverLayStickerForLandscape.DownloadImage(editor, overlays, hide)
                .showServerSticker("hearts", overlays, hide);
        overlays.getAdapter().getView(0, null, overlays).findViewById(R.id.sticker_image).performClick();

        ViewGroup container = editor.findViewById(R.id.container);
        // One StickerView from the sticker set and one from the overlay set make 2.
        int added = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof StickerView) {
                added++;
            }
        }
        assertEquals(2, added);
        // Picking a sticker hides the sticker grid.
        assertEquals(View.GONE, stickers.getVisibility());
    }

    /** A frame of the server's (refCode 1856): two photos under its foreground, saved. */
    @Test
    public void serverFrameHoldsThePhotosUnderItsForeground() throws Exception {
        LandScapeFrame editor = openFromNewFrames(6, 2);
        // The server's frame set lists 8 frames.
        assertEquals(8, ((GridView) editor.findViewById(R.id.framegridview)).getAdapter().getCount());
        idle(500);
        editor.findViewById(R.id.ll_save).performClick();
        Bitmap saved = FramesEffectActivity.SFramesEffectBitmap;
        // Server.colour gives the colour the seeded foreground file is painted. Seeing it in the
        // corner shows the foreground lies over the photos.
        assertEquals(Server.colour("lframe_fg_1.png"), saved.getPixel(2, 2));
        int[] container = new int[2];
        editor.findViewById(R.id.container).getLocationInWindow(container);
        for (int i = 0; i < 2; i++) {
            View slot = LandScapeFrame.touchImageViewList.get(i);
            int[] at = new int[2];
            slot.getLocationInWindow(at);
            // Slot centres are converted from window coordinates to the container's, because the
            // saved bitmap covers only the container.
            assertEquals(PHOTO_COLOURS[i], saved.getPixel(at[0] - container[0] + slot.getWidth() / 2,
                    at[1] - container[1] + slot.getHeight() / 2));
        }
    }

    /** The photo views that SetInitialFrameTask lays out: a tap and "Choose Photos" open the gallery. */
    @Test
    public void initialFrameTaskPhotoOpensTheGallery() {
        LandScapeFrame editor = openEditor(new ArrayList<>());
        // SetInitialFrameTask is run directly, so the slot views it lays out are the ones tapped.
        new LandScapeFrame.SetInitialFrameTask(editor).execute();
        LandScapeFrame.touchImageViewList.get(0).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the chooser is "Choose Photos". It must start the gallery for a result with
        // request code 2000.
        choose.getListView().performItemClick(null, 0, 0);
        assertEquals(2000, shadowOf(editor).getNextStartedActivityForResult().requestCode);
    }

    /** A picked image that fails to decode leaves its slot showing the placeholder. */
    @Test
    public void undecodablePhotoKeepsThePlaceholder() throws Exception {
        ArrayList<Bitmap> picked = new ArrayList<>();
        // FrameSelectActivity adds SecondActivity.bits for a failed decode: null until the
        // portrait editor has run.
        picked.add(null);
        LandScapeFrame editor = openEditor(picked);
        ImageView slot = LandScapeFrame.touchImageViewList.get(0);
        // sameAs compares size, config and every pixel, so the slot must hold the placeholder
        // bitmap itself, not just some drawable.
        assertTrue(((BitmapDrawable) slot.getDrawable()).getBitmap().sameAs(LandScapeFrame.Companion.getBits()));
    }

    /** Home's new frames: the frame at a position of FrameSelectActivity, the first photos picked, the editor it opens. */
    static LandScapeFrame openFromNewFrames(int position, int photos) throws Exception {
        // Photos are written first so the picker's grid lists them in PHOTO_COLOURS order.
        PortraitEditorJobTest.writePhotos(PHOTO_COLOURS);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        preview.findViewById(R.id.newFrame).performClick();
        FrameSelectActivity select = Robolectric.buildActivity(FrameSelectActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        RecyclerView recycler = select.findViewById(R.id.recycler);
        // Frames load from the server, so the test waits until the list has at least position + 1
        // items.
        Server.waitFor(() -> recycler.getAdapter().getItemCount() > position);
        // A RecyclerView creates no view holders until it is measured and laid out. A 600x3000
        // pass is tall enough to bind the holder at the wanted position.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 600, 3000);
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_frame).performClick();

        Intent pick = shadowOf(select).getNextStartedActivity();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick).setup().get();
        GridView grid = picker.findViewById(R.id.stub_picker_grid);
        for (int i = 0; i < photos; i++) {
            // Clicking the first photos children selects them in grid order, so slot i gets
            // PHOTO_COLOURS[i].
            grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
        }
        picker.findViewById(R.id.stub_picker_done).performClick();
        // Hands the picker's result code and intent back to FrameSelectActivity as the result of
        // its pick request.
        shadowOf(select).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // FrameSelectActivity decodes the picks before it starts the editor, so the test waits for
        // that start.
        Server.waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent editorIntent = shadowOf(select).getNextStartedActivity();
        assertEquals(LandScapeFrame.class.getName(), editorIntent.getComponent().getClassName());

        LandScapeFrame editor = Robolectric.buildActivity(LandScapeFrame.class, editorIntent).setup().get();
        // The editor is ready once the frame image has a drawable.
        Server.waitFor(() -> LandScapeFrame.image.getDrawable() != null);
        return editor;
    }

    /** The editor as FrameSelectActivity leaves it for the first landscape frame. */
    private static LandScapeFrame openEditor(ArrayList<Bitmap> picked) {
        ArrayList<SubFrameModel> slots = new ArrayList<>();
        // One opening at x 373, y 61, 440 wide and 549 high, which is x 373..813 and y 61..610 on
        // the 850x612 frame.
        slots.add(new SubFrameModel(373, 61, 440, 549));
        ArrayList<FrameModel> frames = new ArrayList<>();
        frames.add(new FrameModel("", "", 0, 0, 0, 0, slots));
        LandScapeFrame.setData(slots, "", frames, 0);
        // The picked list goes straight into the slots. An empty list leaves the placeholder, and
        // a null item tests a failed decode.
        FrameSelectActivity.selectedItems = picked;
        return Robolectric.buildActivity(LandScapeFrame.class).setup().get();
    }

    private static boolean hasDarkPixel(Bitmap bitmap) {
        // Scans row by row and stops at the first pixel whose red, green and blue are all below
        // 60.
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

    /**
     * Advances the looper clock and also sleeps for real, so work on background threads can finish
     * in the same span.
     */
    private static void idle(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(millis);
    }
}
