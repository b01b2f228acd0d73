package com.telrania.lovecollages;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A photo slot of the frame editors: an ImageView whose picture the user pinches to zoom (from 1,
 * the picture fitted to the slot, to the max zoom) and drags to pan, always covering the slot
 * where it is larger than it. The fit follows the scale type set (FIT_CENTER unless the editors
 * set CENTER_CROP); the picture is drawn by a matrix. A tap still reaches the click listener.
 */
public class TouchImageView extends ImageView {

    private Matrix drawMatrix;
    private ScaleType fitType;
    private float zoom = 1f;
    private float maxZoom = 3f;
    /** The picture centre's offset from the slot's centre, in pixels. */
    private float panX;
    private float panY;
    private float lastX;
    private float lastY;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector tapDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        drawMatrix = new Matrix();
        if (fitType == null) {
            fitType = ScaleType.FIT_CENTER;
        }
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float old = zoom;
                zoom = Math.max(1f, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                // The point of the picture under the fingers stays under them.
                float focusX = detector.getFocusX() - getPaddingLeft() - slotWidth() / 2f;
                float focusY = detector.getFocusY() - getPaddingTop() - slotHeight() / 2f;
                panX = focusX - (focusX - panX) * zoom / old;
                panY = focusY - (focusY - panY) * zoom / old;
                fit();
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }
        });
        fit();
    }

    /** Sets the zoom (1 = fitted) with the picture centred; kept until the slot is laid out. */
    public void setZoom(float scale) {
        zoom = Math.max(1f, Math.min(maxZoom, scale));
        panX = 0;
        panY = 0;
        fit();
    }

    public void setMaxZoom(float max) {
        maxZoom = max;
        zoom = Math.min(zoom, maxZoom);
        fit();
    }

    /** Sets how the picture fits the slot at zoom 1; the picture is still drawn by the matrix. */
    @Override
    public void setScaleType(ScaleType scaleType) {
        fitType = scaleType;
        super.setScaleType(ScaleType.MATRIX);
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        panX = 0;
        panY = 0;
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        float x = event.getX(index);
        float y = event.getY(index);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            panX += x - lastX;
            panY += y - lastY;
            fit();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private int slotWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int slotHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Lays the picture on the slot by the fit, the zoom and the pan. */
    private void fit() {
        Drawable drawable = getDrawable();
        if (drawMatrix == null || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0 || slotWidth() <= 0 || slotHeight() <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        float fitScale = fitType == ScaleType.CENTER_CROP
                ? Math.max(slotWidth() / width, slotHeight() / height)
                : Math.min(slotWidth() / width, slotHeight() / height);
        float scale = fitScale * zoom;
        panX = clampPan(panX, width * scale, slotWidth());
        panY = clampPan(panY, height * scale, slotHeight());
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate((slotWidth() - width * scale) / 2 + panX, (slotHeight() - height * scale) / 2 + panY);
        setImageMatrix(drawMatrix);
    }

    /** A picture larger than the slot keeps covering it; a smaller one stays centred. */
    private static float clampPan(float pan, float picture, float slot) {
        float limit = Math.max(0, (picture - slot) / 2);
        return Math.max(-limit, Math.min(limit, pan));
    }
}
