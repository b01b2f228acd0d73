/*
 * Keeps stickers in a list in drawing order and draws them over the children. For the current
 * sticker it also draws an outline through its mapped corners, with the icons at the corners their
 * gravity names. A touch passes through onInterceptTouchEvent, which claims only presses on an
 * icon or a sticker. It then reaches onTouchEvent, which sends presses to onTouchDown, moves to
 * the pressed icon's event or to dragging, and releases to onTouchUp. onTouchDown stores the press
 * point and the current sticker's matrix; dragging and zoomAndRotateCurrentSticker rebuild the
 * matrix from them on each move, and constrain may then shift it.
 */
package com.telrania.lovecollages.TextSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A layer that holds and draws stickers over its child views. The current sticker gets a border
 * and the corner icons. A touch on an icon runs the icon's event; a touch on a sticker makes it
 * current and drags it; a touch on neither is left to the views beneath.
 */
public class TextImageSticker extends FrameLayout {

    /**
     * Reports what the user does to the stickers. Every method has an empty default.
     */
    public interface OnStickerOperationListener {
        default void onStickerAdded(Sticker sticker) {
        }

        /**
         * Called on release of a press on a sticker that never passed the touch slop.
         */
        default void onStickerClicked(Sticker sticker) {
        }

        /**
         * Called after removal, when the current sticker is already null.
         */
        default void onStickerDeleted(Sticker sticker) {
        }

        /**
         * Called on release of a press on a sticker that moved past the touch slop.
         */
        default void onStickerDragFinished(Sticker sticker) {
        }

        default void onStickerTouchedDown(Sticker sticker) {
        }

        default void onStickerZoomFinished(Sticker sticker) {
        }

        default void onStickerFlipped(Sticker sticker) {
        }

        /**
         * Called after onStickerClicked for the second of two clicks on the same sticker within
         * the double-tap timeout.
         */
        default void onStickerDoubleTapped(Sticker sticker) {
        }

        /**
         * Called when a press that reaches onTouchDown hits neither an icon nor a sticker.
         */
        default void onStickerNotClicked() {
        }
    }

    /**
     * Later stickers cover earlier ones, and findSticker searches from the end, so the topmost one
     * is hit.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private List<BitmapStickerIcon> icons = Collections.emptyList();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    /**
     * How far, in pixels, a press on a sticker must move before it counts as a drag instead of a
     * click.
     */
    private final int touchSlop;
    /**
     * A listener with only the empty defaults, so callbacks need no null check. Package access
     * lets icon events such as ZoomIconEvent report through it.
     */
    OnStickerOperationListener listener = new OnStickerOperationListener() {
    };
    private Sticker currentSticker;
    private boolean locked;
    private boolean constrained;

    private BitmapStickerIcon currentIcon;
    private boolean dragging;
    private boolean moved;
    /**
     * The current sticker's matrix at the press. Each drag or zoom step starts again from it, so
     * the steps don't pile up.
     */
    private final Matrix downMatrix = new Matrix();
    private float downX;
    private float downY;
    /**
     * Together with lastClickTime, holds the last click's sticker and release time for double-tap
     * detection.
     */
    private Sticker lastClickedSticker;
    private long lastClickTime;

    public TextImageSticker(Context context) {
        this(context, null);
    }

    public TextImageSticker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextImageSticker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 16 dp in pixels, used for both the drawn and the hit radius of the icons; at density 2
        // that is 32.
        iconRadius = 16 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * A locked layer draws no border or icons and takes no touch.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isConstrained() {
        return constrained;
    }

    /**
     * A constrained layer keeps each sticker's centre inside the view while it is dragged or
     * zoomed.
     */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Adds the sticker centred in the view, scaled down to fit it, and makes it current.
     */
    public void addSticker(Sticker sticker) {
        // Shrinks but never enlarges: a view of 1000 x 800 and a sticker of 2000 x 500 give min(1,
        // 0.5, 1.6) = 0.5. The view must already be laid out, since its size sets both the scale
        // and the centre.
        float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()));
        // Centring first means the scale about the view's centre keeps the sticker centred.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        listener.onStickerAdded(sticker);
        invalidate();
    }

    public boolean removeCurrentSticker() {
        if (currentSticker == null) {
            return false;
        }
        Sticker removed = currentSticker;
        stickers.remove(removed);
        currentSticker = null;
        listener.onStickerDeleted(removed);
        invalidate();
        return true;
    }

    /**
     * Mirrors the current sticker: 1 horizontally, 2 vertically, 3 both.
     */
    public void flipCurrentSticker(int direction) {
        if (currentSticker == null) {
            return;
        }
        // Direction 3 sets both bits, so both flags toggle; a second call with the same bits
        // undoes the flip.
        if ((direction & 1) != 0) {
            currentSticker.flippedHorizontally = !currentSticker.flippedHorizontally;
        }
        if ((direction & 2) != 0) {
            currentSticker.flippedVertically = !currentSticker.flippedVertically;
        }
        listener.onStickerFlipped(currentSticker);
        invalidate();
    }

    /**
     * Scales and rotates the current sticker about its centre, so that the point pressed when the
     * touch began follows the finger.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        // Scale and rotation are measured from the press, so the matrix restarts from the
        // press-time one on each move.
        currentSticker.matrix.set(downMatrix);
        float[] center = currentSticker.getMappedCenter();
        // Ratio of the finger's distances from the centre: a press 100 pixels away with the finger
        // now 150 away gives 1.5.
        float scale = (float) (Math.hypot(event.getX() - center[0], event.getY() - center[1])
                / Math.hypot(downX - center[0], downY - center[1]));
        // Difference between the press angle and the finger angle about the centre, so the sticker
        // turns as far as the finger has.
        float rotation = (float) Math.toDegrees(Math.atan2(event.getY() - center[1], event.getX() - center[0])
                - Math.atan2(downY - center[1], downX - center[0]));
        currentSticker.matrix.postScale(scale, scale, center[0], center[1]);
        currentSticker.matrix.postRotate(rotation, center[0], center[1]);
        constrain(currentSticker);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the stickers appear above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        float[] c = currentSticker.getMappedCorners();
        // Corners come as left-top, right-top, left-bottom, right-bottom, so the lines run 0-1,
        // 1-3, 3-2, 2-0 in corner numbers and trace the outline without diagonals.
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            // Gravity g takes the pair at 2g and 2g+1; gravity 3 takes entries 6 and 7, the
            // right-bottom corner.
            icon.draw(canvas, c[2 * icon.gravity], c[2 * icon.gravity + 1], iconRadius);
        }
    }

    /**
     * A press on an icon or a sticker is taken from the child views; any other press goes to them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only the press is checked. Once it is claimed, the rest of the gesture comes to
        // onTouchEvent, and any other press stays with the children.
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                } else if (dragging && (moved || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)) {
                    moved = true;
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    constrain(currentSticker);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                return true;
            default:
                // Other actions, such as pointer changes and cancel, are taken and ignored;
                // onTouchDown resets the gesture state at the next press.
                return true;
        }
    }

    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        dragging = false;
        // Icons are tested before stickers, so an icon wins over a sticker beneath it.
        currentIcon = findIcon(downX, downY);
        if (currentIcon == null) {
            Sticker touched = findSticker(downX, downY);
            if (touched == null) {
                listener.onStickerNotClicked();
                // Returning false on a press means the rest of this gesture is not sent here.
                return false;
            }
            currentSticker = touched;
            dragging = true;
            listener.onStickerTouchedDown(touched);
        }
        // currentSticker is set at this point: either a touched sticker was just made current, or
        // findIcon found an icon, which it does only when there is a current sticker.
        downMatrix.set(currentSticker.matrix);
        if (currentIcon != null && currentIcon.getIconEvent() != null) {
            currentIcon.getIconEvent().onActionDown(this, event);
        }
        invalidate();
        return true;
    }

    private void onTouchUp(MotionEvent event) {
        if (currentIcon != null) {
            if (currentIcon.getIconEvent() != null) {
                currentIcon.getIconEvent().onActionUp(this, event);
            }
            currentIcon = null;
        } else if (dragging && moved) {
            listener.onStickerDragFinished(currentSticker);
        } else if (dragging) {
            listener.onStickerClicked(currentSticker);
            // This press's down time is compared with the last click's release time; with a 300 ms
            // timeout, a press 250 ms after that release counts as a double tap.
            if (currentSticker == lastClickedSticker
                    && event.getDownTime() - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                // Cleared so that a third tap starts a new pair instead of making another double
                // tap.
                lastClickedSticker = null;
                listener.onStickerDoubleTapped(currentSticker);
            } else {
                lastClickedSticker = currentSticker;
                lastClickTime = event.getEventTime();
            }
        }
        dragging = false;
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = currentSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            // The first icon in list order that lies within the radius of its corner wins.
            if (Math.hypot(x - c[2 * icon.gravity], y - c[2 * icon.gravity + 1]) <= iconRadius) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void constrain(Sticker sticker) {
        if (!constrained) {
            return;
        }
        float[] center = sticker.getMappedCenter();
        // Only the centre is kept inside: in a view 1000 wide, a centre at x 1100 is moved by
        // -100, and half the sticker may still hang outside.
        sticker.matrix.postTranslate(Math.max(0, Math.min(getWidth(), center[0])) - center[0],
                Math.max(0, Math.min(getHeight(), center[1])) - center[1]);
    }
}
