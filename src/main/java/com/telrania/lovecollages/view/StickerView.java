package com.telrania.lovecollages.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A picture sticker over an editor: a full-size ImageView whose picture can be dragged, pinched,
 * and scaled and rotated by its resize handle. In edit mode a border with delete, "to top" and
 * resize handles is drawn round it. A touch outside the picture (and its handles) is left to the
 * views below, as every sticker covers the whole editor. setAlpha(int) is ImageView's: it fades
 * the picture only.
 */
public class StickerView extends ImageView {

    /** Told of the delete handle, of a touch on the picture, and of the "to top" handle. */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    private final StickerHandles handles;
    private OperationListener operationListener;
    private boolean inEdit;
    private boolean placed;

    public StickerView(Context context) {
        super(context);
        handles = new StickerHandles(context);
        setScaleType(ScaleType.MATRIX);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Shows or hides the border and handles. */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** The picture starts centred, at its own size or half the view where larger. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        handles.setPicture(bitmap.getWidth(), bitmap.getHeight());
        placed = false;
        place();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    private void place() {
        if (!placed && getWidth() > 0 && getHeight() > 0 && getDrawable() != null) {
            handles.placeCentred(getWidth(), getHeight());
            setImageMatrix(handles.matrix);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            handles.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            switch (handles.down(event, inEdit)) {
                case StickerHandles.MISS:
                    return false;
                case StickerHandles.DELETE:
                    operationListener.onDeleteClick();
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
        setImageMatrix(handles.matrix);
        return true;
    }
}
