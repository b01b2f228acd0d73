package com.telrania.lovecollages.TextSticker;

import android.view.MotionEvent;

/**
 * What a corner icon of the current sticker does while it is pressed, dragged and released.
 */
public interface StickerIconEvent {
    void onActionDown(TextImageSticker textImageSticker, MotionEvent event);

    void onActionMove(TextImageSticker textImageSticker, MotionEvent event);

    void onActionUp(TextImageSticker textImageSticker, MotionEvent event);
}
