/*
 * Stacks a red and a blue StickerViewNew photo in one 400 px FrameLayout, draws the frame to a
 * bitmap and taps it. It checks that one sticker's opacity changes only its own pixels, and that
 * each tap reaches the sticker whose photo lies under it. The listeners log callbacks by sticker
 * name into calls, and the last assertion checks that list.
 */
package com.telrania.lovecollages.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo stickers of the free collage as CollageActivtyNew adds them: full-size views stacked in
 * one FrameLayout, each photo 150 px further right and down than the one before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewNewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private final FrameLayout stickers = new FrameLayout(context);

    /**
     * FrameLayout draws later children over earlier ones and offers them touches first, so each
     * call stacks the new sticker on top of the ones before.
     */
    private StickerViewNew addSticker(final String name, int colour, int offset) {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        StickerViewNew stickerView = new StickerViewNew(context);
        // The photo spans offset..offset+100 on both axes: 0..100 for the lower sticker and
        // 150..250 for the upper one.
        stickerView.setBitmap(photo, offset, offset);
        stickerView.setOperationListener(new StickerViewNew.OperationListener() {
            @Override
            public void onDeleteClick(StickerViewNew sticker) {
                calls.add("delete " + name);
            }

            @Override
            public void onEdit(StickerViewNew sticker) {
                calls.add("edit " + name);
            }

            @Override
            public void onTop(StickerViewNew sticker) {
                calls.add("top " + name);
            }
        });
        stickerView.setOpacity(215);
        stickers.addView(stickerView);
        return stickerView;
    }

    private boolean tap(float x, float y) {
        long time = SystemClock.uptimeMillis();
        boolean taken = stickers.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        return taken;
    }

    @Test
    public void opacityFadesOnlyThatPhotoAndTouchesBesideAPhotoReachTheOneBelow() {
        StickerViewNew lower = addSticker("lower", Color.RED, 0);
        StickerViewNew upper = addSticker("upper", Color.BLUE, 150);
        // Added without layout params, the stickers fill the frame, so each gets the full 400x400
        // bounds from this measure and layout.
        stickers.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        stickers.layout(0, 0, 400, 400);

        // The opacity bar sets the current sticker's opacity and reads it back on edit.
        upper.setOpacity(64);
        assertEquals(64, upper.getOpacity());
        assertEquals(215, lower.getOpacity());
        Bitmap shot = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        stickers.draw(new Canvas(shot));
        // (200,200) lies only inside the upper photo, so it shows the new alpha of 64, within 2
        // for rounding.
        assertEquals(64, Color.alpha(shot.getPixel(200, 200)), 2);
        assertEquals(Color.BLUE & 0xffffff, shot.getPixel(200, 200) & 0xffffff);
        // (50,50) lies only inside the lower photo, which keeps 215; (300,300) lies beyond both
        // photos, where the fresh transparent shot is never painted.
        assertEquals(215, Color.alpha(shot.getPixel(50, 50)), 2);
        assertEquals(0, Color.alpha(shot.getPixel(300, 300)));

        // The upper view covers (50,50) but its photo does not, so this tap being taken shows the
        // upper sticker passed it to the lower one.
        assertTrue(tap(50, 50));
        assertTrue(tap(200, 200));
        assertFalse(tap(300, 300));
        assertEquals(List.of("edit lower", "edit upper"), calls);
    }
}
