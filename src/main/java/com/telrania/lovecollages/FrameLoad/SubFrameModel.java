package com.telrania.lovecollages.FrameLoad;

/**
 * One photo slot of a frame: its rectangle in the frame's own coordinates (612 wide for portrait
 * frames, 850 x 612 for landscape ones), scaled to the screen by the editors.
 */
public class SubFrameModel {

    private final int x;

    private final int y;

    private final int width;

    private final int height;

    public SubFrameModel(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
