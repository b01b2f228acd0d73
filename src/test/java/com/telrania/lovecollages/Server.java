package com.telrania.lovecollages;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** For tests against the seeded Parse server (server/, started by .ci/run). */
final class Server {

    static final String FILES = "https://parse-host.example:1337/parse/files/YOUR_PARSE_APP_ID/";

    private Server() {
    }

    /** The colour of a seeded image (each is one solid colour), read from the server. */
    static int colour(String imageName) throws Exception {
        try (InputStream in = new URL(FILES + imageName).openStream()) {
            Bitmap image = BitmapFactory.decodeStream(in);
            return image.getPixel(image.getWidth() - 1, image.getHeight() - 1);
        }
    }

    /**
     * Runs the paused main looper, its clock moving with real time, until done (at most 20 s):
     * Parse and Volley deliver through it, and Picasso in batches posted 200 ms ahead.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
