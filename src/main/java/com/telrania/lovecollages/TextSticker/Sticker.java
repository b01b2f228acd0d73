package com.telrania.lovecollages.TextSticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something drawn on a TextImageSticker. The matrix places, scales and rotates it in the view; the
 * flip flags mirror its content about its centre without moving its corners.
 */
public abstract class Sticker {
    final Matrix matrix = new Matrix();
    boolean flippedHorizontally;
    boolean flippedVertically;

    public abstract int getWidth();

    public abstract int getHeight();

    abstract void drawContent(Canvas canvas);

    void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(flippedHorizontally ? -1 : 1, flippedVertically ? -1 : 1, getWidth() / 2f, getHeight() / 2f);
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * The corners in view coordinates, in gravity order: left-top, right-top, left-bottom,
     * right-bottom, as x, y pairs.
     */
    float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    float[] getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
