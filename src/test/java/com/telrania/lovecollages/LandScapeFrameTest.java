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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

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

        LandScapeFrame editor = openFromPreview();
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

    /** A sticker set and an overlay set already on the device: a tap puts the item on the frame. */
    @Test
    public void downloadedStickerAndOverlayAreAddedToTheFrame() throws Exception {
        LandScapeFrame editor = openEditor(new ArrayList<>());
        File folder = new File(Environment.getExternalStorageDirectory() + editor.getString(R.string.stickername) + "hearts");
        folder.mkdirs();
        Bitmap heart = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        heart.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "heart.png"))) {
            heart.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageButton hide = editor.findViewById(R.id.hide_view);
        GridView stickers = editor.findViewById(R.id.stickerGridViewCategory);
        new com.telrania.lovecollages.ServerStickerForLandscapeFrame.DownloadImage(editor, stickers, hide)
                .showServerSticker("hearts", stickers, hide);
        stickers.getAdapter().getView(0, null, stickers).findViewById(R.id.sticker_image).performClick();
        GridView overlays = editor.findViewById(R.id.overlayGridViewCategory);
        new com.telrania.lovecollages.OverLayStickerForLandscape.DownloadImage(editor, overlays, hide)
                .showServerSticker("hearts", overlays, hide);
        overlays.getAdapter().getView(0, null, overlays).findViewById(R.id.sticker_image).performClick();

        ViewGroup container = editor.findViewById(R.id.container);
        int added = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof StickerView) {
                added++;
            }
        }
        assertEquals(2, added);
        assertEquals(View.GONE, stickers.getVisibility());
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
        assertTrue(((BitmapDrawable) slot.getDrawable()).getBitmap().sameAs(LandScapeFrame.Companion.getBits()));
    }

    /** Preview's new frames, the first landscape frame and the first photo in the picker: the editor it opens. */
    static LandScapeFrame openFromPreview() throws Exception {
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
        return editor;
    }

    /** The editor as FrameSelectActivity leaves it for the first landscape frame. */
    private static LandScapeFrame openEditor(ArrayList<Bitmap> picked) {
        ArrayList<SubFrameModel> slots = new ArrayList<>();
        slots.add(new SubFrameModel(373, 61, 440, 549));
        ArrayList<FrameModel> frames = new ArrayList<>();
        frames.add(new FrameModel("", "", 0, 0, 0, 0, slots));
        LandScapeFrame.setData(slots, "", frames, 0);
        FrameSelectActivity.selectedItems = picked;
        return Robolectric.buildActivity(LandScapeFrame.class).setup().get();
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
