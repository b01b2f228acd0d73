/*
 * Mutable holder for a text sticker's typeface name, colour, size, shadow and opacity values; size
 * can grow without limit, but decreaseSize never takes it below MIN_FONT_SIZE.
 */
package com.telrania.lovecollages.TextSticker;

public class Font {

    public static interface Limits {
        float MIN_FONT_SIZE = 0.01f;
    }
    private String typeface;
    private int color;
    private float size;
    private float shadowprogress;
    private int opacityprogress;
    public int getColor() {
        return color;
    }
    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }
    public String getTypeface() {
        return typeface;
    }
    public float getSize() {
        return size;
    }
    public float getShadowprogress() {
        return shadowprogress;
    }
    /**
     * Opacity is stored as an int and widened to float on return.
     */
    public float getOpacityprogress() {
        return opacityprogress;
    }
    public void setOpacityprogress(int opacityprogress) {
        this.opacityprogress = opacityprogress;
    }
    public void setShadowprogress(float shadowprogress) {
        this.shadowprogress = shadowprogress;
    }
    public void setColor(final int color) {
        this.color = color;
    }
    public void increaseSize(final float value) {
        size += value;
    }
    public void decreaseSize(final float value) {
        // A step that would cross the floor is skipped whole, not clamped: for a size of 0.5, a
        // step of 0.495 would leave 0.005, which is below 0.01, so the size stays 0.5.
        if (size - value >= Limits.MIN_FONT_SIZE) {
            size -= value;
        }
    }
    public void setSize(final float size) {
        this.size = size;
    }
}
