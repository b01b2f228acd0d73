/*
 * Exercises a sticker view under Robolectric with native graphics. It feeds synthetic MotionEvents
 * to dispatchTouchEvent and checks the sticker's state, the listener calls recorded in a list, and
 * pixels drawn into a bitmap. Setup puts four icons, each with its event, on the layer's corners,
 * lays the layer out at 400x400 and adds one 200x100 text sticker, which becomes current; every
 * test starts from that state. A fake clock advanced by hand stamps the events, so the spacing
 * between taps is exact.
 */
package com.telrania.lovecollages.TextSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The text-sticker layer as the editors set it up: four corner icons, a listener, and a text
 * sticker added by the "add text" button, driven by touches as a user makes them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextImageStickerTest {
    /**
     * Listener callbacks append here in order, so tests check both which events fired and their
     * sequence.
     */
    private final List<String> calls = new ArrayList<>();
    private TextImageSticker layer;
    private TextSticker sticker;
    /**
     * Event time in uptime ms, moved forward only by tap and by the tests themselves.
     */
    private long time;

    @Before
    public void setUp() {
        layer = new TextImageSticker(RuntimeEnvironment.getApplication());
        GradientDrawable red = new GradientDrawable();
        red.setColor(Color.RED);
        // The second argument places the icon; the taps in the tests show 0 at left-top, 1
        // right-top, 2 left-bottom and 3 right-bottom.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(red, 1);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(new GradientDrawable(), 3);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        // A copy of the red drawable so the flip icon draws red too, which lets a pixel check find
        // it at the left-top corner.
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(red.getConstantState().newDrawable(), 0);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon flipVerticalIcon = new BitmapStickerIcon(new GradientDrawable(), 2);
        flipVerticalIcon.setIconEvent(new FlipVerticallyEvent());
        layer.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, flipVerticalIcon));
        layer.setLocked(false);
        // Constrained keeps the sticker's centre inside the view when it is dragged, as the last
        // drag in the zoom test shows.
        layer.setConstrained(true);
        layer.setOnStickerOperationListener(new TextImageSticker.OnStickerOperationListener() {
            @Override
            public void onStickerFlipped(Sticker s) {
                calls.add("flipped");
            }

            @Override
            public void onStickerDeleted(Sticker s) {
                calls.add("deleted");
            }

            @Override
            public void onStickerZoomFinished(Sticker s) {
                calls.add("zoomed");
            }

            @Override
            public void onStickerDoubleTapped(Sticker s) {
                calls.add("double tapped");
            }

            @Override
            public void onStickerNotClicked() {
                calls.add("not clicked");
            }
        });
        // Laid out before the sticker is added, since its placement centred at (200,200) matches
        // this 400x400 size.
        layer.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        layer.layout(0, 0, 400, 400);

        // The sticker covers 100..300 x 150..250 once added; its corners carry the icons.
        GradientDrawable background = new GradientDrawable();
        // A GradientDrawable has no intrinsic size of its own; setSize gives it 200x100, which
        // becomes the sticker's extent.
        background.setSize(200, 100);
        sticker = new TextSticker(RuntimeEnvironment.getApplication());
        sticker.setText("Hello, world!");
        sticker.setDrawable(background);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.resizeText();
        layer.addSticker(sticker);
        time = SystemClock.uptimeMillis();
    }

    private boolean touch(int action, float x, float y, long downTime) {
        // Down, move and up share downTime, which marks them as one gesture; the last argument is
        // the meta state.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        boolean handled = layer.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    private boolean tap(float x, float y) {
        // Each tap starts 100 ms after the previous event and lifts 50 ms later, close enough for
        // back-to-back taps to count as a double tap; only the down's result is returned, telling
        // whether the layer claimed the gesture.
        long downTime = time += 100;
        boolean handled = touch(MotionEvent.ACTION_DOWN, x, y, downTime);
        time += 50;
        touch(MotionEvent.ACTION_UP, x, y, downTime);
        return handled;
    }

    private Bitmap draw() {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int darkPixels(Bitmap bitmap, int left, int top, int right, int bottom) {
        int count = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                int pixel = bitmap.getPixel(x, y);
                // Counts opaque pixels with little red in the half-open rectangle, so dark text
                // counts while red icons and the transparent background do not.
                count += Color.alpha(pixel) > 128 && Color.red(pixel) < 100 ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void addedTextStickerIsCurrentAndDrawnCentredWithItsIcons() {
        assertSame(sticker, layer.getCurrentSticker());
        Bitmap bitmap = draw();
        assertTrue("text inside the sticker", darkPixels(bitmap, 100, 150, 300, 250) > 50);
        // Nothing dark above y 140, just above the sticker's top edge at 150.
        assertEquals(0, darkPixels(bitmap, 0, 0, 400, 140));
        // (92,142) lies 8 px up and left of the sticker's left-top corner at (100,150), inside the
        // icon drawn there.
        assertEquals("the flip icon on the left-top corner", Color.RED, bitmap.getPixel(92, 142));
    }

    @Test
    public void flipIconsFlipAndDeleteIconRemovesTheCurrentSticker() {
        // Taps on the icons: left-top flips horizontally, left-bottom flips vertically, and a
        // second left-top tap undoes the first, so each flip toggles.
        tap(100, 150);
        assertTrue(sticker.flippedHorizontally);
        tap(100, 250);
        assertTrue(sticker.flippedVertically);
        tap(100, 150);
        assertFalse(sticker.flippedHorizontally);

        // The right-top icon deletes; calls holds one "flipped" per flip tap on either axis and
        // then "deleted", and afterwards a centre tap is not claimed because nothing is hit.
        tap(300, 150);
        assertNull(layer.getCurrentSticker());
        assertEquals(Arrays.asList("flipped", "flipped", "flipped", "deleted"), calls);
        assertFalse("the deleted sticker no longer takes touches", tap(200, 200));
    }

    @Test
    public void zoomIconScalesAndRotatesAboutTheCentreAndDragMoves() {
        long downTime = time += 100;
        // Drags the right-bottom zoom icon from (300,250) to (400,300). Seen from the centre
        // (200,200), the offset goes from (100,50) to (200,100), the same direction at twice the
        // distance, so the sticker scales by 2 without turning.
        touch(MotionEvent.ACTION_DOWN, 300, 250, downTime);
        time += 50;
        touch(MotionEvent.ACTION_MOVE, 400, 300, downTime);
        touch(MotionEvent.ACTION_UP, 400, 300, downTime);
        // The right-bottom corner follows the finger; the centre stays.
        float[] corners = sticker.getMappedCorners();
        assertEquals(400, corners[6], 0.01);
        assertEquals(300, corners[7], 0.01);
        assertEquals(200, sticker.getMappedCenter()[0], 0.01);
        assertEquals(Arrays.asList("zoomed"), calls);

        downTime = time += 100;
        // A drag that starts inside the sticker moves it by the finger's offset, here +50 and -20.
        touch(MotionEvent.ACTION_DOWN, 200, 200, downTime);
        touch(MotionEvent.ACTION_MOVE, 250, 180, downTime);
        touch(MotionEvent.ACTION_UP, 250, 180, downTime);
        assertEquals(250, sticker.getMappedCenter()[0], 0.01);
        assertEquals(180, sticker.getMappedCenter()[1], 0.01);
        // Constrained: a drag far off the view stops with the centre on its edge.
        downTime = time += 100;
        touch(MotionEvent.ACTION_DOWN, 250, 180, downTime);
        // Unclamped, the finger at x 1000 would put the centre at 1000; the constraint stops it at
        // 400, the view's right edge.
        touch(MotionEvent.ACTION_MOVE, 1000, 180, downTime);
        assertEquals(400, sticker.getMappedCenter()[0], 0.01);
    }

    @Test
    public void doubleTapReachesTheListenerAndEmptySpaceIsLeftToViewsBeneath() {
        // The first tap is claimed but reports nothing; the second, within the double-tap window,
        // fires onStickerDoubleTapped.
        assertTrue(tap(200, 200));
        assertTrue(calls.isEmpty());
        tap(200, 200);
        assertEquals(Arrays.asList("double tapped"), calls);

        // 1000 ms plus the tap spacing exceeds the double-tap window.
        time += 1000;
        tap(200, 200);
        assertEquals("taps far apart are no double tap", 1, calls.size());

        // A tap outside the sticker returns false so views beneath can take it, reports "not
        // clicked", and keeps the current sticker.
        assertFalse(tap(20, 20));
        assertEquals(Arrays.asList("double tapped", "not clicked"), calls);
        assertSame(sticker, layer.getCurrentSticker());
    }

    @Test
    public void lockedLayerDrawsNoIconsAndIgnoresTouches() {
        layer.setLocked(true);
        // Locked: no icon is drawn at the left-top corner, touches are not claimed, and neither a
        // double tap nor the delete icon reaches the listener or removes the sticker.
        assertEquals(Color.TRANSPARENT, draw().getPixel(92, 142));
        assertFalse(tap(200, 200));
        tap(200, 200);
        tap(300, 150);
        assertTrue(calls.isEmpty());
        assertSame(sticker, layer.getCurrentSticker());
    }
}
