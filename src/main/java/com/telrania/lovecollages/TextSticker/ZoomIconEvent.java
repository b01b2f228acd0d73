/*
 * Makes a corner icon zoom and rotate the current sticker while it is dragged, and report the end
 * of the zoom on release.
 */
package com.telrania.lovecollages.TextSticker;

import android.view.MotionEvent;

/**
 * Dragging this icon scales and rotates the current sticker about its centre.
 */
public class ZoomIconEvent implements StickerIconEvent {
    /**
     * The layer stores the press point and matrix before this runs, and each move starts from
     * them.
     */
    @Override
    public void onActionDown(TextImageSticker textImageSticker, MotionEvent event) {

    }

    @Override
    public void onActionMove(TextImageSticker textImageSticker, MotionEvent event) {
        textImageSticker.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(TextImageSticker textImageSticker, MotionEvent event) {
        if (textImageSticker.getCurrentSticker() != null) {
            textImageSticker.listener.onStickerZoomFinished(textImageSticker.getCurrentSticker());
        }
    }
}
