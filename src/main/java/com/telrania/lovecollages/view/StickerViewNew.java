package com.telrania.lovecollages.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A photo sticker of the free collage: a full-size View that draws one photo at a place that can
 * be dragged, pinched, and scaled and rotated by its resize handle, with the opacity set by the
 * opacity bar. With borders on, a border with delete, "to top" and resize handles is drawn round
 * it. A touch outside the photo (and its handles) is not taken, so the photos below stay
 * reachable.
 */
public class StickerViewNew extends View {

    /** Told of the delete handle, of a touch on the photo, and of the "to top" handle. */
    public interface OperationListener {
        void onDeleteClick(StickerViewNew stickerView);

        void onEdit(StickerViewNew stickerView);

        void onTop(StickerViewNew stickerView);
    }

    private final StickerHandles handles;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private OperationListener operationListener;
    private boolean bordersShown = true;

    public StickerViewNew(Context context) {
        super(context);
        handles = new StickerHandles(context);
    }

    /** The photo at its own size with its top-left corner at x, y. */
    public void setBitmap(Bitmap bitmap, int x, int y) {
        this.bitmap = bitmap;
        handles.setPicture(bitmap.getWidth(), bitmap.getHeight());
        handles.matrix.setTranslate(x, y);
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Shows or hides the border and handles. */
    public void drawBorders(boolean bordersShown) {
        this.bordersShown = bordersShown;
        invalidate();
    }

    /** The photo's opacity, 0 (clear) to 255 (opaque). */
    public void setOpacity(int opacity) {
        paint.setAlpha(opacity);
        invalidate();
    }

    public int getOpacity() {
        return paint.getAlpha();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, handles.matrix, paint);
            if (bordersShown) {
                handles.draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            switch (handles.down(event, bordersShown)) {
                case StickerHandles.MISS:
                    return false;
                case StickerHandles.DELETE:
                    operationListener.onDeleteClick(this);
                    return true;
                case StickerHandles.TOP:
                    bringToFront();
                    operationListener.onTop(this);
                    return true;
                case StickerHandles.PICTURE:
                    operationListener.onEdit(this);
                    return true;
                default:
                    return true;
            }
        }
        handles.move(event);
        invalidate();
        return true;
    }
}
