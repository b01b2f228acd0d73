/*
 * Drives the home screen under Robolectric in two cases. In the first it is launched from the
 * package's launcher intent: both start buttons show, and the main one starts PreviewActivity. In
 * the second there is no active network: toasts report the missing internet, and the back key
 * opens an exit dialog whose positive button finishes the activity. Each test builds its own
 * MainActivity through setup() and idles the paused main looper before it checks the views.
 */
package com.telrania.lovecollages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsHomeAndStartOpensPreview() {
        // Registers a provider for the "media" authority before the activity exists, so any
        // media-store query made while the home screen starts has something to answer it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Building from the launcher intent itself, rather than a bare component, keeps this start
        // the same as a real launch.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs work posted during create and resume, so the buttons are laid out and shown before
        // isShown is checked.
        shadowOf(Looper.getMainLooper()).idle();

        View start = home.findViewById(R.id.btn_main_start);
        assertTrue(start.isShown());
        assertTrue(home.findViewById(R.id.btn_collage_start).isShown());

        // The click only records the intent in the shadow; PreviewActivity is never created here.
        start.performClick();
        assertEquals(PreviewActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineHomeToastsAndBackAsksToExit() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before setup so the home screen's connectivity check at start already sees no
        // network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Enable your internet for more apps", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.btn_promo1_main).performClick();
        assertEquals("Please Enable Internet", ShadowToast.getTextOfLatestToast());

        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you really want to exit?", shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's handler finishes the activity, and that is only visible after the looper
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
