/*
 * Starts the app's launcher activity in a Robolectric sandbox from a plain main method and reports
 * what the first screen shows. main runs the nested Session class through JUnitCore and turns its
 * result into the process exit status. Session's single test registers the media content provider,
 * builds the activity the manifest names as launcher, waits for the home screen's more-apps grid,
 * prints every visible text with its depth and id, and saves the whole window as a PNG. The
 * provider is registered before the activity is built, so any query it makes while starting finds
 * it.
 */
package com.telrania.lovecollages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.MediaStoreProvider;

/**
 * Starts the app outside Surefire, as the host would: a Robolectric sandbox run through JUnitCore
 * registers the media-store stand-in, launches the manifest's LAUNCHER activity, prints the texts on
 * screen and writes a screenshot.
 *   mvn -q test-compile exec:exec@start        (screenshot: target/screenshots/start.png)
 */
public class AppLauncher {

    public static void main(String[] args) {
        // Set before JUnitCore runs Session, as the Robolectric runner reads it while it sets up
        // the sandbox.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = new JUnitCore().run(Session.class);
        for (Failure f : r.getFailures()) { System.err.println(f.getTestHeader()); System.err.println(f.getTrace()); }
        // Exit status 0 only when the test passed, so a calling script can tell a failed launch.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void launch() throws Exception {
            Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
            Application app = RuntimeEnvironment.getApplication();
            // Resolves to the manifest's activity with the LAUNCHER category; null when there is
            // none, which the next line turns into an error.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
            String cls = launch.getComponent().getClassName();
            System.out.println("application: " + app.getClass().getName() + "  launcher: " + cls);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> ac = (Class<? extends Activity>) Class.forName(cls);
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist and are attached to the window.
            Activity a = Robolectric.buildActivity(ac, launch).setup().get();
            // Runs the tasks that setup posted to the paused main looper.
            shadowOf(Looper.getMainLooper()).idle();
            waitForMoreApps(a);
            View decor = a.getWindow().getDecorView();
            System.out.println("=== screen of " + ac.getSimpleName() + " (title: " + a.getTitle() + ") ===");
            dump(decor, 0);
            File out = new File("target/screenshots/start.png");
            snapshot(decor, out);
            System.out.println("screenshot: " + out.getAbsolutePath() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
        }

        /**
         * The home screen's more-apps grid comes from the Parse server: waits up to 20 s for it and its
         * icons. The looper's clock moves on with real time, as Picasso delivers its results in batches
         * posted 200 ms ahead.
         */
        private static void waitForMoreApps(Activity a) throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < end) {
                View grid = a.findViewById(R.id.iconGridView);
                // Ends the wait only when the grid exists, has an adapter and iconsLoaded says
                // every child shows its icon.
                if (grid instanceof AdapterView && ((AdapterView<?>) grid).getAdapter() != null && iconsLoaded((ViewGroup) grid)) {
                    return;
                }
                // idleFor moves the looper clock 20 ms on and sleep lets 20 ms of real time pass
                // for background loads, so the loop makes at most about 1000 rounds before the
                // deadline.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            System.out.println("(more apps not loaded within 20 s: is the server up? server/start.sh)");
        }

        private static boolean iconsLoaded(ViewGroup grid) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView icon = grid.getChildAt(i).findViewById(R.id.app_icon_imageview);
                // Every child is expected to hold an app_icon_imageview; a child still without a
                // drawable means loading goes on.
                if (icon.getDrawable() == null) return false;
            }
            // A grid with no children counts as not loaded, so the wait goes on.
            return grid.getChildCount() > 0;
        }

        private static void snapshot(View root, File out) throws Exception {
            // pending layout passes run on the paused main looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            int w = root.getWidth(), h = root.getHeight();
            // a first draw starts the view animations (the grid's layout animation among them); with no
            // frames here their clock stands still, so they are ended, as they would be a second later
            root.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
            endAnimations(root);
            // Ending animations can request layout; measuring and laying out again at the same
            // size keeps the saved picture from showing stale positions.
            if (root.isLayoutRequested()) {
                root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, w, h);
            }
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // This second draw, made after animations are ended, is the one written to the file.
            root.draw(new Canvas(bmp));
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        }

        private static void endAnimations(View v) {
            v.clearAnimation();
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) endAnimations(((ViewGroup) v).getChildAt(i));
            }
        }

        private static void dump(View v, int depth) {
            // isShown is false when the view or any ancestor is not visible, so hidden subtrees
            // are skipped entirely.
            if (!v.isShown()) return;
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                if (t != null && t.length() > 0) {
                    // Views with no id are printed without a name part.
                    String id = v.getId() == View.NO_ID ? "" : " #" + safeName(v);
                    System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + ": \"" + t + "\"");
                }
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
            }
        }

        private static String safeName(View v) {
            // Falls back to the id in hex when it has no resource entry name, as with generated
            // ids.
            try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "0x" + Integer.toHexString(v.getId()); }
        }
    }
}
