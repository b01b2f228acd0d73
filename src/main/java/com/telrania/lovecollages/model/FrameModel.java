/*
 * Mutable holder for a single int, the frame image value, with a getter and setter.
 */
package com.telrania.lovecollages.model;

public class FrameModel {

    private int frame_image;

    public int getFrame_image() {
        return frame_image;
    }

    public void setFrame_image(final int frame_image) {
        this.frame_image = frame_image;
    }
}
