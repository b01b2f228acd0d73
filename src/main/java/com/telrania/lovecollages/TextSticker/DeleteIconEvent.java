/*
 * Sticker icon handler that removes the TextImageSticker's current sticker when the touch is
 * released; touch down and move are ignored.
 */
package com.telrania.lovecollages.TextSticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(TextImageSticker textImageSticker,MotionEvent event) {
        textImageSticker.removeCurrentSticker();
    }

    @Override
    public void onActionDown(TextImageSticker textImageSticker,MotionEvent event) {

    }

    @Override
    public void onActionMove(TextImageSticker textImageSticker,MotionEvent event) {

    }
}
