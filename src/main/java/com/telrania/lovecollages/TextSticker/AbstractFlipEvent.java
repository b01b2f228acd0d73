/*
 * Sticker icon handler that flips the current sticker only when the touch is released, using the
 * direction code each subclass returns from getFlipDirection; touch down and move do nothing.
 */
package com.telrania.lovecollages.TextSticker;

import android.view.MotionEvent;

public abstract class AbstractFlipEvent implements StickerIconEvent {
    @Override
    public void onActionUp(TextImageSticker textImageSticker, MotionEvent event) {
        textImageSticker.flipCurrentSticker(getFlipDirection());
    }

    @Override
    public void onActionDown(TextImageSticker textImageSticker, MotionEvent event) {

    }

    @Override
    public void onActionMove(TextImageSticker textImageSticker, MotionEvent event) {

    }

    public abstract int getFlipDirection();
}
