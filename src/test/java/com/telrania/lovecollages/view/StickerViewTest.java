package com.telrania.lovecollages.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture stickers as the editors add them (addStickerViewBitmap): full-size over the editor,
 * the newest in edit, one listener each. A 300 px picture starts shrunk to 200 px, centred on the
 * 400 px editor (100..300); a 100 px one at its own size (150..250).
 */
@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private FrameLayout screen;
    private StickerView current;

    @Before
    public void setUp() {
        screen = new FrameLayout(context);
    }

    private StickerView addSticker(final String name, int size) {
        final StickerView stickerView = new StickerView(context);
        stickerView.setImageBitmap(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                calls.add("delete " + name);
                screen.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView sticker) {
                calls.add("edit " + name);
                setCurrentEdit(sticker);
            }

            @Override
            public void onTop(StickerView sticker) {
                calls.add("top " + name);
            }
        });
        screen.addView(stickerView);
        setCurrentEdit(stickerView);
        return stickerView;
    }

    private void setCurrentEdit(StickerView stickerView) {
        if (current != null) {
            current.setInEdit(false);
        }
        current = stickerView;
        current.setInEdit(true);
    }

    private boolean tap(float x, float y) {
        long time = SystemClock.uptimeMillis();
        boolean taken = screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        return taken;
    }

    @Test
    public void handlesAndPicturesReachTheirOwnStickersListener() {
        StickerView lower = addSticker("lower", 300);
        StickerView upper = addSticker("upper", 100);
        screen.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 400, 400);

        // The upper sticker leaves a touch beside its picture to the lower one.
        assertTrue(tap(200, 200));
        assertTrue(tap(120, 120));
        // The lower sticker is in edit now: its top-right handle brings it over the upper one.
        assertTrue(tap(300, 100));
        assertSame(lower, screen.getChildAt(1));
        assertTrue(tap(200, 200));
        // Its top-left handle deletes it.
        assertTrue(tap(100, 100));
        assertEquals(1, screen.getChildCount());
        assertSame(upper, screen.getChildAt(0));
        // A touch on no sticker is not taken.
        assertFalse(tap(20, 380));

        assertEquals(List.of("edit upper", "edit lower", "top lower", "edit lower", "delete lower"), calls);
    }
}
