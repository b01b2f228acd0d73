package com.telrania.lovecollages.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.telrania.lovecollages.R;

/**
 * The part StickerView and StickerViewNew share: a picture placed on its full-size view by a
 * matrix, the border with its delete, "to top" and resize handles drawn round it, and the touches
 * that drag it, pinch it, or scale and rotate it by the resize handle. The view itself never
 * moves, so touch coordinates stay in one space.
 */
final class StickerHandles {
    /** What a touch down hit. */
    static final int MISS = 0;
    static final int DELETE = 1;
    static final int TOP = 2;
    static final int RESIZE = 3;
    static final int PICTURE = 4;

    /** Maps the picture's pixels onto the view. */
    final Matrix matrix = new Matrix();

    private final Drawable deleteIcon;
    private final Drawable topIcon;
    private final Drawable resizeIcon;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The picture's corners on the view: top-left, top-right, bottom-right, bottom-left. */
    private final float[] corners = new float[8];
    private int pictureWidth;
    private int pictureHeight;
    /** What the current touch does: PICTURE drags and pinches, RESIZE scales and rotates. */
    private int gesture = MISS;
    /** Where the touch was at the last event: x, y, span, angle. */
    private float[] last;

    StickerHandles(Context context) {
        deleteIcon = ContextCompat.getDrawable(context, R.drawable.sticker_handle_delete);
        topIcon = ContextCompat.getDrawable(context, R.drawable.sticker_handle_top);
        resizeIcon = ContextCompat.getDrawable(context, R.drawable.sticker_handle_resize);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    void setPicture(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    /**
     * Centres the picture on the view at its own size, shrunk where it is larger than half the
     * view.
     */
    void placeCentred(int viewWidth, int viewHeight) {
        float scale = Math.min(1f, Math.min(viewWidth / 2f / pictureWidth, viewHeight / 2f / pictureHeight));
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - pictureWidth * scale) / 2, (viewHeight - pictureHeight * scale) / 2);
    }

    /**
     * What a touch down hits (the handles only while shown), and the start of its gesture.
     */
    int down(MotionEvent event, boolean handlesShown) {
        float x = event.getX();
        float y = event.getY();
        mapCorners();
        if (handlesShown && near(x, y, 0, deleteIcon)) {
            gesture = DELETE;
        } else if (handlesShown && near(x, y, 2, topIcon)) {
            gesture = TOP;
        } else if (handlesShown && near(x, y, 4, resizeIcon)) {
            gesture = RESIZE;
        } else {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            float[] point = {x, y};
            inverse.mapPoints(point);
            boolean inside = point[0] >= 0 && point[0] <= pictureWidth && point[1] >= 0 && point[1] <= pictureHeight;
            gesture = inside ? PICTURE : MISS;
        }
        last = measure(event, -1);
        return gesture;
    }

    /**
     * Moves the picture as the touch that began on it goes on: one finger drags it, two fingers
     * also scale and rotate it; on the resize handle the finger scales and rotates it about its
     * centre.
     */
    void move(MotionEvent event) {
        if (gesture != PICTURE && gesture != RESIZE) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                last = measure(event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                last = measure(event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                float[] now = measure(event, -1);
                float[] pivot = gesture == RESIZE ? centre() : now;
                if (gesture == PICTURE) {
                    matrix.postTranslate(now[0] - last[0], now[1] - last[1]);
                }
                if (now[2] > 0 && last[2] > 0) {
                    matrix.postScale(now[2] / last[2], now[2] / last[2], pivot[0], pivot[1]);
                    matrix.postRotate(now[3] - last[3], pivot[0], pivot[1]);
                }
                last = now;
                break;
            default:
                break;
        }
    }

    /** Draws the border and the handles round the picture. */
    void draw(Canvas canvas) {
        mapCorners();
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], borderPaint);
        }
        drawIcon(canvas, deleteIcon, 0);
        drawIcon(canvas, topIcon, 2);
        drawIcon(canvas, resizeIcon, 4);
    }

    private void drawIcon(Canvas canvas, Drawable icon, int corner) {
        int x = Math.round(corners[corner]);
        int y = Math.round(corners[corner + 1]);
        int half = icon.getIntrinsicWidth() / 2;
        icon.setBounds(x - half, y - half, x + half, y + half);
        icon.draw(canvas);
    }

    private boolean near(float x, float y, int corner, Drawable icon) {
        return Math.hypot(x - corners[corner], y - corners[corner + 1]) <= icon.getIntrinsicWidth() / 2f;
    }

    private void mapCorners() {
        float[] picture = {0, 0, pictureWidth, 0, pictureWidth, pictureHeight, 0, pictureHeight};
        matrix.mapPoints(corners, picture);
    }

    private float[] centre() {
        float[] point = {pictureWidth / 2f, pictureHeight / 2f};
        matrix.mapPoints(point);
        return point;
    }

    /**
     * x, y, span and angle (degrees) of the touch, leaving out the pointer at index skip. For the
     * resize handle: the finger, its distance from the picture's centre and its angle round it;
     * else the midpoint of two fingers, their distance and the angle between them (span 0 for one
     * finger).
     */
    private float[] measure(MotionEvent event, int skip) {
        int first = -1;
        int second = -1;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) {
                continue;
            }
            if (first < 0) {
                first = i;
            } else if (second < 0) {
                second = i;
            }
        }
        float x = event.getX(first);
        float y = event.getY(first);
        if (gesture == RESIZE) {
            float[] c = centre();
            return new float[]{x, y, (float) Math.hypot(x - c[0], y - c[1]),
                    (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]))};
        }
        if (second < 0) {
            return new float[]{x, y, 0, 0};
        }
        float x2 = event.getX(second);
        float y2 = event.getY(second);
        return new float[]{(x + x2) / 2, (y + y2) / 2, (float) Math.hypot(x2 - x, y2 - y),
                (float) Math.toDegrees(Math.atan2(y2 - y, x2 - x))};
    }
}
