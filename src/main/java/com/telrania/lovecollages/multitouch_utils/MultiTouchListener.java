package com.telrania.lovecollages.multitouch_utils;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the user move the view it is set on with one finger, and with two fingers also scale and
 * rotate it (about its centre), through its translation, scale and rotation. Touches are taken
 * into the parent's space through the view's own matrix, as the view moves under the fingers.
 */
public class MultiTouchListener implements View.OnTouchListener {

    /** Where the touch was at the last event, in the parent's space: x, y, span, angle. */
    private float[] last;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The whole gesture moves the view: a scrolling parent may not take it over.
                view.getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_POINTER_DOWN:
                last = measure(view, event, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                last = measure(view, event, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                float[] now = measure(view, event, -1);
                view.setTranslationX(view.getTranslationX() + now[0] - last[0]);
                view.setTranslationY(view.getTranslationY() + now[1] - last[1]);
                if (now[2] > 0 && last[2] > 0) {
                    float scale = view.getScaleX() * now[2] / last[2];
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(view.getRotation() + now[3] - last[3]);
                }
                last = now;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The first finger, or the midpoint of the first two, with the distance and the angle
     * (degrees) between those two (span 0 for one finger), leaving out the pointer at index skip.
     */
    private static float[] measure(View view, MotionEvent event, int skip) {
        float[] points = new float[4];
        int count = 0;
        for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
            if (i != skip) {
                points[2 * count] = event.getX(i);
                points[2 * count + 1] = event.getY(i);
                count++;
            }
        }
        Matrix matrix = view.getMatrix();
        matrix.mapPoints(points);
        if (count < 2) {
            return new float[]{points[0], points[1], 0, 0};
        }
        float dx = points[2] - points[0];
        float dy = points[3] - points[1];
        return new float[]{(points[0] + points[2]) / 2, (points[1] + points[3]) / 2,
                (float) Math.hypot(dx, dy), (float) Math.toDegrees(Math.atan2(dy, dx))};
    }
}
