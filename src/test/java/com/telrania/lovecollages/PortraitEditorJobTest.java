/*
 * Runs the portrait editor's flows end to end under Robolectric with native graphics, chaining
 * activities by hand. Each step clicks a view, takes the intent the shadow recorded, and builds
 * the next activity from it. Before each test one solid PNG per colour is written to the Pictures
 * folder, so the picker lists them and each slot's colour can be traced into the saved picture.
 * The shared helpers consume the shadow's queue of started intents, so within a flow they must run
 * in the order openPreview, chooser click, pickPhotosAndOpenEditor, saveToEffects.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sangcomz.fishbun.PickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.MediaStoreProvider;

/**
 * The portrait editor's two entries, driven as a user would from the home screen: frames
 * (PreviewActivity "frames" -> FrameSelectActivity -> picker -> SecondActivity) and templates
 * (PreviewActivity "templates" -> TemplateSelectActivity -> picker -> SecondActivity); the
 * editor's save hands the picture on to FramesEffectActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitEditorJobTest {

    /** Mid tones, which the effects' curves change. */
    private static final int[] PHOTO_COLORS = {Color.rgb(160, 40, 40), Color.rgb(40, 40, 160), Color.rgb(40, 160, 40)};

    @Before
    public void writePhotos() throws Exception {
        // Three colours, so every flow can fill up to three slots, with photo i expected in slot
        // i.
        writePhotos(PHOTO_COLORS);
    }

    /** Solid test photos in the Pictures folder, where the media-store stand-in (registered here) finds them. */
    static void writePhotos(int[] colours) throws Exception {
        // Registered again on each call, because each test runs in a fresh Robolectric
        // environment.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < colours.length; i++) {
            // Solid colour means any pixel, including a slot's centre after scaling, keeps the
            // photo's colour.
            Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + i + ".png"))) {
                // PNG is lossless, so the decoded pixels equal colours[i] exactly, which the
                // equality asserts on saved pixels rely on.
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @Test
    public void framePhotosAreSavedInTheirSlots() throws Exception {
        PreviewActivity preview = openPreview();
        preview.findViewById(R.id.framesdata).performClick();
        // The frames click only queues an intent; next(preview) takes it and FrameSelectActivity
        // is built from it.
        FrameSelectActivity frames = Robolectric.buildActivity(FrameSelectActivity.class, next(preview)).setup().get();
        idle();
        RecyclerView grid = frames.findViewById(R.id.recycler);
        // RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition(0) would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 1000);
        // The first built-in frame has two photo slots.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_frame).performClick();

        SecondActivity editor = pickPhotosAndOpenEditor(frames, 2);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.screen).getVisibility());

        // The photo editor on the second slot: a tap, "Open Photo Editor", an effect, done.
        editor.touchImageView[1].performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the slot's dialog opens the editor panel, and idling lets it appear before its
        // buttons are clicked.
        idle();
        // R.id.one applies an effect and imageButton confirms it, after which the slot's drawable
        // is the filtered bitmap.
        editor.findViewById(R.id.one).performClick();
        editor.findViewById(R.id.imageButton).performClick();
        Bitmap filtered = ((BitmapDrawable) editor.touchImageView[1].getDrawable()).getBitmap();
        // The mid-tone colours make the effect change the centre pixel, so inequality shows the
        // filter ran.
        assertNotEquals(PHOTO_COLORS[1], filtered.getPixel(filtered.getWidth() / 2, filtered.getHeight() / 2));

        // Slot 0 was left alone and must keep its photo's colour, while slot 1 must carry the
        // filtered colour, so the save composes the current drawables rather than the picked
        // originals.
        Bitmap saved = saveToEffects(editor);
        assertEquals(PHOTO_COLORS[0], colorAtCentre(saved, editor, editor.touchImageView[0]));
        assertEquals(filtered.getPixel(filtered.getWidth() / 2, filtered.getHeight() / 2),
                colorAtCentre(saved, editor, editor.touchImageView[1]));

        // Edit mode, border frames: the fifth thumbnail applies the border of its own colour.
        editor.findViewById(R.id.moreoption).performClick();
        editor.findViewById(R.id.ovr_button).performClick();
        // The top-left pixels of the tapped thumbnail and the border background match only if that
        // thumbnail's own bitmap became the border.
        ImageView thumbnail = (ImageView) ((ViewGroup) editor.findViewById(R.id.overlay1)).getChildAt(5);
        thumbnail.performClick();
        assertEquals(((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0),
                ((BitmapDrawable) editor.border.getBackground()).getBitmap().getPixel(0, 0));
    }

    /** A frame of the server's (refCode 1615): its thumbnail, the photos under its foreground, the editor's strip. */
    @Test
    public void serverFramePhotosAreSavedUnderItsForeground() throws Exception {
        PreviewActivity preview = openPreview();
        preview.findViewById(R.id.framesdata).performClick();
        FrameSelectActivity frames = Robolectric.buildActivity(FrameSelectActivity.class, next(preview)).setup().get();
        RecyclerView grid = frames.findViewById(R.id.recycler);
        // Keeps the main looper moving with real time until the adapter holds 7 items, which needs
        // the server's frames to have arrived.
        Server.waitFor(() -> grid.getAdapter().getItemCount() == 7);
        // 3000 px tall, so the holder at position 5 is laid out as well.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 3000);
        ImageView thumbnail = grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv_frame);
        // The thumbnail loads asynchronously; the wait ends only when its top-left pixel equals
        // the seeded thumbnail's colour, so the click uses the server's frame and not a
        // placeholder.
        int thumbnailColour = Server.colour("pframe_thumb_1.png");
        Server.waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0) == thumbnailColour);
        thumbnail.performClick();

        SecondActivity editor = pickPhotosAndOpenEditor(frames, 2);
        // Saving before the foreground drawable is set would leave it out of the picture.
        Server.waitFor(() -> editor.image.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // past Picasso's fade-in
        Bitmap saved = saveToEffects(editor);
        assertEquals(PHOTO_COLORS[0], colorAtCentre(saved, editor, editor.touchImageView[0]));
        assertEquals(PHOTO_COLORS[1], colorAtCentre(saved, editor, editor.touchImageView[1]));
        // the foreground's edge, outside its transparent window
        float[] edge = {10, 10};
        // Maps point (10,10) of the foreground's bitmap through its image matrix into view
        // coordinates; the window offsets then shift it into the saved picture. For example, a
        // foreground at window x 50, parentLayout at x 20 and a mapped x of 15 read saved x 45.
        editor.image.getImageMatrix().mapPoints(edge);
        int[] picture = new int[2];
        int[] foreground = new int[2];
        editor.findViewById(R.id.parentLayout).getLocationInWindow(picture);
        editor.image.getLocationInWindow(foreground);
        assertEquals(Server.colour("pframe_fg_1.png"),
                saved.getPixel(foreground[0] - picture[0] + (int) edge[0], foreground[1] - picture[1] + (int) edge[1]));

        // The editor's frame strip must list the same 7 frames the chooser showed.
        editor.findViewById(R.id.frame).performClick();
        assertEquals(7, ((GridView) editor.findViewById(R.id.framegridview)).getAdapter().getCount());
    }

    @Test
    public void templatePhotosAreSavedInTheirSlots() throws Exception {
        PreviewActivity preview = openPreview();
        preview.findViewById(R.id.templates).performClick();
        TemplateSelectActivity templates = Robolectric.buildActivity(TemplateSelectActivity.class, next(preview)).setup().get();
        // Lets TemplateSelectActivity finish its posted setup before tvv2 is clicked.
        idle();
        // The second template has three photo slots.
        templates.findViewById(R.id.tvv2).performClick();

        SecondActivity editor = pickPhotosAndOpenEditor(templates, 3);
        Bitmap saved = saveToEffects(editor);
        View[] slots = {editor.touchImageView1, editor.touchImageView2, editor.touchImageView3};
        // Grid positions 0, 1 and 2 are picked in turn, so slot i holding PHOTO_COLORS[i] shows
        // that pick order carries through to slot order.
        for (int i = 0; i < 3; i++) {
            assertEquals("slot " + i, PHOTO_COLORS[i], colorAtCentre(saved, editor, slots[i]));
        }
    }

    /** A first pick that the media store can't name (no cursor for its Uri) keeps its slot, and the others open in theirs. */
    @Test
    public void pickWithNoPathKeepsItsSlot() throws Exception {
        // No provider is registered for this authority in the test.
        Uri unlisted = Uri.parse("content://com.example.nothing/1");
        PreviewActivity preview = openPreview();
        preview.findViewById(R.id.framesdata).performClick();
        FrameSelectActivity frames = Robolectric.buildActivity(FrameSelectActivity.class, next(preview)).setup().get();
        RecyclerView grid = frames.findViewById(R.id.recycler);
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_frame).performClick();
        // One photo plus the unlisted Uri gives the frame editor two picks; here only the helper's
        // checks matter, that an editor starts and stays open.
        pickPhotosAndOpenEditor(frames, 1, unlisted);

        // A fresh home and preview, since the frame flow finished its chooser.
        preview = openPreview();
        preview.findViewById(R.id.templates).performClick();
        TemplateSelectActivity templates = Robolectric.buildActivity(TemplateSelectActivity.class, next(preview)).setup().get();
        idle();
        templates.findViewById(R.id.tvv2).performClick();
        // With the unlisted Uri first, the two real photos must land in the second and third
        // template slots, as the asserts below check.
        SecondActivity editor = pickPhotosAndOpenEditor(templates, 2, unlisted);
        Bitmap saved = saveToEffects(editor);
        assertEquals(PHOTO_COLORS[0], colorAtCentre(saved, editor, editor.touchImageView2));
        assertEquals(PHOTO_COLORS[1], colorAtCentre(saved, editor, editor.touchImageView3));
    }

    static void idle() {
        // Runs everything due on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity from) {
        // Each call removes one intent from the shadow's queue, so asking twice for the same click
        // fails the assert.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        return intent;
    }

    static PreviewActivity openPreview() {
        // A new home screen every time; earlier instances are left as they are.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The home screen's permission request is not part of this job.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.btn_main_start).performClick();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, next(home)).setup().get();
        idle();
        return preview;
    }

    /** Picks the first photos in the picker stand-in, hands its result back and opens the editor the chooser starts. */
    static SecondActivity pickPhotosAndOpenEditor(Activity chooser, int slots, Uri... pickedFirst) throws Exception {
        // The picker is started for a result, and the same intent also sits in the plain started
        // queue. next(chooser) drains it there, so the loop below sees only the editor's intent.
        ShadowActivity.IntentForResult toPicker = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(PickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        next(chooser);
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, toPicker.intent).setup().get();
        idle();
        GridView photos = picker.findViewById(R.id.stub_picker_grid);
        for (int i = 0; i < slots; i++) {
            // Clicks positions 0 to slots-1, picking the first photos in grid order.
            photos.performItemClick(null, i, i);
        }
        picker.findViewById(R.id.stub_picker_done).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<Uri> picked = result.getParcelableArrayListExtra("intent_path");
        // Uris given in pickedFirst go ahead of the real picks under the same "intent_path" key,
        // so they take the first slots; with none given the list is unchanged.
        picked.addAll(0, Arrays.asList(pickedFirst));
        result.putParcelableArrayListExtra("intent_path", picked);
        // Delivers the picker's result to the chooser as onActivityResult would, matched by the
        // original request intent.
        shadowOf(chooser).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), result);

        // The picks are decoded on a background task that then starts the editor.
        long end = System.currentTimeMillis() + 20000;
        Intent toEditor;
        // Real time drives this wait because the decoding runs off the main thread; each pass
        // idles the looper so the task's posted start can run, and the test fails after 20 s.
        while ((toEditor = shadowOf(chooser).getNextStartedActivity()) == null) {
            assertTrue("no editor started", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
        assertEquals(SecondActivity.class.getName(), toEditor.getComponent().getClassName());
        // The chooser must have finished itself on handing off to the editor.
        assertTrue(chooser.isFinishing());

        SecondActivity editor = Robolectric.buildActivity(SecondActivity.class, toEditor).setup().get();
        // Three seconds of looper time for the editor to load the picks into its slots; it must
        // still be open afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(editor.isFinishing());
        return editor;
    }

    static Bitmap saveToEffects(SecondActivity editor) {
        // Cleared first, so the assertNotNull below proves this save set the static and not an
        // earlier test.
        FramesEffectActivity.SFramesEffectBitmap = null;
        editor.findViewById(R.id.sharebtn).performClick();
        // The share click must start FramesEffectActivity and leave the picture in its static
        // bitmap.
        assertEquals(FramesEffectActivity.class.getName(), next(editor).getComponent().getClassName());
        assertNotNull(FramesEffectActivity.SFramesEffectBitmap);
        return FramesEffectActivity.SFramesEffectBitmap;
    }

    /** The saved picture's colour at the centre of a photo slot (the picture is the editor's parentLayout). */
    private static int colorAtCentre(Bitmap saved, SecondActivity editor, View slot) {
        int[] picture = new int[2];
        int[] view = new int[2];
        editor.findViewById(R.id.parentLayout).getLocationInWindow(picture);
        slot.getLocationInWindow(view);
        // Converts the slot's window position into the picture's coordinates. For example,
        // parentLayout at (0,100) and a 100x80 slot at (30,160) read saved pixel (80,200).
        return saved.getPixel(view[0] - picture[0] + slot.getWidth() / 2, view[1] - picture[1] + slot.getHeight() / 2);
    }
}
