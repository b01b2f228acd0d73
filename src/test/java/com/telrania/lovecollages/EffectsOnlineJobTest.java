/*
 * Covers the effects screen's server content, borders, bokeh and templates, and the final screen's
 * more-apps grid and banners against the seeded server. Each effects test starts with openEffects,
 * which hands a 300 x 200 gray bitmap to FramesEffectActivity through its static field before
 * building it. download then taps a tab on an empty install, presses download behind the ad
 * progress dialog and returns the grid of saved files. Tapping a saved item fills one of the
 * picture's layers, found by index through layer. colourOf samples that layer's top-left pixel for
 * comparison with the seeded image's colour, and click idles the main looper after each tap so the
 * next click is accepted.
 */
package com.telrania.lovecollages;

import static com.telrania.lovecollages.Server.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telrania.lovecollages.model.BannerPOJO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import standin.MediaStoreProvider;

/** The effects screen's server borders, bokeh and templates, and the final screen's more apps and banners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsOnlineJobTest {

    private static final int PHOTO = Color.rgb(200, 200, 200);

    /** Borders on a fresh install: the server panel, the download, the border in the frame layer, the final JPEG. */
    @Test
    public void serverBorderIsDownloadedAppliedAndInTheSavedJpeg() throws Exception {
        FramesEffectActivity effects = openEffects();
        RecyclerView saved = download(effects, R.id.ll_border);
        // The category button shows the tab's name.
        assertEquals("borders", ((Button) effects.findViewById(R.id.categorybtn)).getText().toString());
        ImageView banner = effects.findViewById(R.id.loadingimg);
        // The loading banner's image comes from the server, so waiting for its colour shows the
        // panel has loaded.
        int bannerColour = Server.colour("fx_banner.png");
        waitFor(() -> colourOf(banner) == bannerColour);
        // The download stores both seeded borders in the app's folder on external storage.
        assertEquals(2, new File(Environment.getExternalStorageDirectory(), ".lovecollages/borders").list().length);
        ImageView frameLayer = layer(effects, 1);
        int border = tapAndWait(saved, frameLayer);
        // Either border may come first in the saved grid, so both seeded colours are accepted.
        assertTrue(border == Server.colour("fx_borders_1.png") || border == Server.colour("fx_borders_2.png"));

        click(effects, R.id.ib_save_frames);
        // The JPEG in LoveCollage is read only after FinalActivity, started by the save, has been
        // built and the looper idled.
        Robolectric.buildActivity(FinalActivity.class, shadowOf(effects).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        File[] jpeg = new File(Environment.getExternalStorageDirectory(), "LoveCollage").listFiles();
        Bitmap stored = BitmapFactory.decodeFile(jpeg[0].getPath());
        int pixel = stored.getPixel(5, 5); // clear of the watermark at the bottom right
        // Each channel must lie within 7 of the border's colour, because JPEG compression shifts
        // colours slightly and exact equality would not hold.
        assertTrue(Math.abs(Color.red(pixel) - Color.red(border)) < 8 && Math.abs(Color.green(pixel) - Color.green(border)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(border)) < 8);
    }

    /** Bokeh: downloaded, applied to the top layer, deleted; a second visit lists the saved files with no download. */
    @Test
    public void serverBokehGoesOnTopAndASecondVisitReadsTheSavedFiles() throws Exception {
        FramesEffectActivity effects = openEffects();
        RecyclerView saved = download(effects, R.id.ll_bokeh);
        ImageView topLayer = layer(effects, 2);
        int bokeh = tapAndWait(saved, topLayer);
        assertTrue(bokeh == Server.colour("fx_bokeh_1.png") || bokeh == Server.colour("fx_bokeh_2.png"));
        // Applying bokeh shows the blend button.
        assertEquals(View.VISIBLE, effects.findViewById(R.id.ib_blend).getVisibility());

        // On a second visit to the bokeh tab, with the files already saved, the server panel stays
        // hidden and the two files are listed directly.
        click(effects, R.id.ll_bokeh);
        assertEquals(View.GONE, effects.findViewById(R.id.ll_server).getVisibility());
        assertEquals(2, saved.getAdapter().getItemCount());
        click(effects, R.id.ib_delete);
        // Delete empties the top layer, and colourOf reads 0 when no bitmap is shown.
        assertEquals(0, colourOf(topLayer));
    }

    /** Two templates downloaded: each thumbnail puts its own foreground in the frame layer. */
    @Test
    public void eachServerTemplateThumbnailAppliesItsOwnForeground() throws Exception {
        FramesEffectActivity effects = openEffects();
        RecyclerView saved = download(effects, R.id.ll_templates);
        ImageView frameLayer = layer(effects, 1);
        int[] thumbnails = {Server.colour("fx_templates_thumb_1.png"), Server.colour("fx_templates_thumb_2.png")};
        int[] foregrounds = {Server.colour("fx_templates_fg_1.png"), Server.colour("fx_templates_fg_2.png")};
        for (int position = 0; position < 2; position++) {
            // findViewHolderForAdapterPosition needs the grid laid out, which download has already
            // waited for.
            ImageView thumbnail = saved.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemserver);
            waitFor(() -> colourOf(thumbnail) != 0);
            // The grid's order is not fixed, so the thumbnail's own colour tells which template it
            // is, and the matching foreground is expected from it.
            int template = colourOf(thumbnail) == thumbnails[0] ? 0 : 1;
            assertEquals(thumbnails[template], colourOf(thumbnail));
            // Emptying the frame layer first means the wait below can only end on the foreground
            // this tap sets.
            frameLayer.setImageDrawable(null);
            thumbnail.performClick();
            waitFor(() -> colourOf(frameLayer) != 0);
            assertEquals(foregrounds[template], colourOf(frameLayer));
            // Reopens the templates grid for the next thumbnail.
            click(effects, R.id.ll_templates);
        }
    }

    @Test
    public void finalScreenShowsTheMoreAppsAndGetsTheBanners() throws Exception {
        // The final screen gets its picture through this static field, as it does after a save, so
        // the field is set before the activity is built.
        FinalActivity.sShareBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        FinalActivity last = Robolectric.buildActivity(FinalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinalActivity.class)).setup().get();
        GridView apps = last.findViewById(R.id.iconGridView);
        // Waits for the adapter to exist and for both seeded apps to be laid out.
        waitFor(() -> apps.getAdapter() != null && apps.getChildCount() == 2);
        assertEquals("Test App One", ((AppSettings) apps.getAdapter().getItem(0)).getAppName());
        // Tapping an app's icon starts a view of its Play Store details page for that app's
        // package.
        apps.getChildAt(1).findViewById(R.id.app_icon_imageview).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.testapp.two",
                shadowOf(last).getNextStartedActivity().getDataString());

        // mAlBanner is private, so it is read by reflection; the server's answer fills it with two
        // banners.
        waitFor(() -> ((ArrayList<?>) ReflectionHelpers.getField(last, "mAlBanner")).size() == 2);
        ArrayList<BannerPOJO> banners = ReflectionHelpers.getField(last, "mAlBanner");
        assertEquals("com.example.banner.one", banners.get(0).getPackageId());
        assertEquals(Server.FILES + "banner_new_1.png", banners.get(0).getImageNew());
        assertEquals("com.example.banner.two", banners.get(1).getPackageId());
    }

    private static FramesEffectActivity openEffects() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        // The effects screen reads its picture from this static bitmap, so it is set before the
        // activity is built.
        FramesEffectActivity.SFramesEffectBitmap = photo;
        FramesEffectActivity effects = Robolectric.buildActivity(FramesEffectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FramesEffectActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return effects;
    }

    /** On a fresh install the tab opens the server panel with its two items; the download button, behind its dialog, then the tab's grid of the saved files. */
    private static RecyclerView download(FramesEffectActivity effects, int tab) throws Exception {
        click(effects, tab);
        RecyclerView preview = effects.findViewById(R.id.serverrecycler);
        // The server panel lists two preview items before download is offered.
        waitFor(() -> preview.getChildCount() == 2);
        effects.findViewById(R.id.downloadbtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The download shows a ProgressDialogWithNativeAd while it runs.
        assertTrue(dialog instanceof ProgressDialogWithNativeAd && dialog.isShowing());
        RecyclerView saved = effects.findViewById(R.id.rv_frame);
        // The download counts as done once the dialog has closed and both files show in the saved
        // grid.
        waitFor(() -> !dialog.isShowing() && saved.getChildCount() == 2);
        assertEquals(View.GONE, effects.findViewById(R.id.ll_server).getVisibility());
        return saved;
    }

    /** The picture's layers: 0 the photo, 1 frames and templates, 2 bokeh and lighting. */
    private static ImageView layer(FramesEffectActivity effects, int index) {
        // rl_container's first child is the layer stack, and its children are the layers in index
        // order.
        RelativeLayout layers = (RelativeLayout) ((RelativeLayout) effects.findViewById(R.id.rl_container)).getChildAt(0);
        return (ImageView) layers.getChildAt(index);
    }

    /** Taps the first saved item and returns the colour its layer then shows, fully faded in. */
    private static int tapAndWait(RecyclerView saved, ImageView layer) throws Exception {
        saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemserver).performClick();
        // Waits for any bitmap, then gives 500 ms of looper time so the sampled colour is the
        // final one rather than a fading frame.
        waitFor(() -> colourOf(layer) != 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // past Picasso's fade-in
        return colourOf(layer);
    }

    /** A ButterKnife-bound click; its click guard opens again once the main looper has run. */
    private static void click(FramesEffectActivity effects, int id) {
        effects.findViewById(id).performClick();
        // Idling reopens the click guard, so the next click in the same test is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only a BitmapDrawable counts; any other drawable, or none, gives 0, which is also what a
     * fully transparent top-left pixel reads.
     */
    private static int colourOf(ImageView view) {
        Bitmap shown = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        return shown == null ? 0 : shown.getPixel(0, 0);
    }
}
