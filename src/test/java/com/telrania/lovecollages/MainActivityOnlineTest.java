/*
 * Runs MainActivity against a seeded Parse server and checks the online parts of the home screen:
 * the more-apps grid and its store links, the two rotating promo buttons, and the exit dialog
 * shown on back. The promo buttons are fed from JSON cached in internal storage under a tag, and
 * refetched when that tag changes. Every test starts the screen through launch. Network results
 * arrive off the main thread, so the tests poll with Server.waitFor or firstPromoLink while the
 * main looper is idled. Button images are compared through colour, which reads a bitmap's top-left
 * pixel.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.telrania.lovecollages.Server.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.telrania.lovecollages.utils.SaveJson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import java.time.Duration;

import standin.MediaStoreProvider;

/** The home screen's online jobs, against the seeded Parse server that .ci/run starts (server/). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityOnlineTest {

    /**
     * Every app link is this prefix followed by a package id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void moreAppsGridShowsSeededAppsWithoutThisAppAndOpensTheirLinks() throws Exception {
        MainActivity home = launch().get();
        GridView grid = home.findViewById(R.id.iconGridView);
        // Waits for two child views, not just the adapter, because the click below needs a
        // laid-out item. Only the two seeded test apps are listed.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 2);

        ListAdapter apps = grid.getAdapter();
        assertEquals(2, apps.getCount());
        assertEquals("Test App One", ((AppSettings) apps.getItem(0)).getAppName());
        assertEquals("Test App Two", ((AppSettings) apps.getItem(1)).getAppName());

        // Tapping the second icon must open its store page with ACTION_VIEW.
        grid.getChildAt(1).findViewById(R.id.app_icon_imageview).performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(STORE + "com.example.testapp.two", link.getDataString());
    }

    @Test
    public void promoButtonsReadTheCacheWhileTheTagMatchesAndRefetchWhenItChanges() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject cached = new JSONObject("{\"iconUrl\":\"" + Server.FILES + "\","
                + "\"appUrl\":\"" + STORE + "\",\"promoAds2\":[{\"name\":\"Cached\",\"icon\":\"promo_icon_1.png\","
                + "\"appId\":\"com.example.cached\"}]}");
        // Saved under tag "1", the cached list's single entry is what the first button opens, so
        // the screen used the cache and did not refetch.
        new SaveJson().saveJsonToInternalStorage("playstoreitems", "1", cached, app);
        MainActivity home = launch().get();
        assertEquals(STORE + "com.example.cached", firstPromoLink(home));

        // The same JSON under tag "0" makes the screen refetch. The first button then opens the
        // server's first promo, the stored tag becomes "1", and the stored list gains a third
        // entry.
        new SaveJson().saveJsonToInternalStorage("playstoreitems", "0", cached, app);
        ActivityController<MainActivity> screen = launch();
        home = screen.get();
        assertEquals(STORE + "com.example.promo.one", firstPromoLink(home));
        assertTrue(new SaveJson().checkJsonChangeTag("playstoreitems", "1", app));
        assertEquals("Promo Three", new SaveJson().getJsonFromInternalStorage("playstoreitems", app)
                .getJSONArray("promoAds2").getJSONObject(2).getString("name"));

        // every 3 seconds an icon changes: item 0 in the first button, then items 1 and 2 in the second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ImageView first = home.findViewById(R.id.btn_promo1_main);
        int firstColour = Server.colour("promo_icon_1.png");
        // Picasso loads images off the main thread, so each icon change is polled rather than
        // asserted at once.
        waitFor(() -> colour(first) == firstColour);
        ImageView second = home.findViewById(R.id.btn_promo2_main);
        int secondColour = Server.colour("promo_icon_2.png");
        waitFor(() -> colour(second) == secondColour);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int thirdColour = Server.colour("promo_icon_3.png");
        waitFor(() -> colour(second) == thirdColour);
        // the wrap tick puts item 0 in the first button again; the second still shows, and opens, item 2
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(thirdColour, colour(second));
        second.performClick();
        assertEquals(STORE + "com.example.promo.three", shadowOf(home).getNextStartedActivity().getDataString());
        // a destroyed screen's buttons get no more ticks (item 1, from Picasso's memory, would show at once)
        screen.destroy();
        // After destroy, the image is cleared and two ticks' worth of time (6 s) pass. An empty
        // button shows that no tick set an image again.
        second.setImageDrawable(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, colour(second));
    }

    @Test
    public void backWithTheGridLoadedShowsTheExitDialogWithTheApps() throws Exception {
        MainActivity home = launch().get();
        GridView grid = home.findViewById(R.id.iconGridView);
        // The dialog's grid needs the apps loaded, so the test waits for the two items first.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        GridView apps = exit.findViewById(R.id.backGridView);
        assertEquals(2, apps.getAdapter().getCount());
        ((Button) exit.findViewById(R.id.bt_cancel)).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        // The second back is confirmed through the same dialog's ok button, which must finish the
        // screen.
        home.onBackPressed();
        ((Button) exit.findViewById(R.id.bt_ok)).performClick();
        assertTrue(home.isFinishing());
    }

    /**
     * The first button opens item 0 once the list has loaded (before, it shows a toast). The clock
     * stands still meanwhile: the rotation stops for good if the list is empty at its first tick.
     */
    private static String firstPromoLink(MainActivity home) throws Exception {
        // A real-time limit of 20 s, since the list comes over the network.
        long end = System.currentTimeMillis() + 20000;
        // performClick returns false when no listener is set. A click that only shows a toast
        // starts no activity, so the loop repeats. Only queued work runs and the clock stays still
        // while it waits.
        while (!home.findViewById(R.id.btn_promo1_main).performClick() || shadowOf(home).peekNextStartedActivity() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // getNextStartedActivity also removes the intent, so later checks see only new starts.
        return shadowOf(home).getNextStartedActivity().getDataString();
    }

    private static int colour(ImageView button) {
        // Returns 0 when the button shows no bitmap, which the destroy check relies on.
        return button.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) button.getDrawable()).getBitmap().getPixel(0, 0) : 0;
    }

    private static ActivityController<MainActivity> launch() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent starts MainActivity as the launcher would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start, resume and visible before it is
        // returned.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // The home screen's permission request is not part of these jobs.
        shadowOf(home.get()).clearNextStartedActivities();
        return home;
    }
}
