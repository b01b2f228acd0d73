/*
 * Flip handler that passes direction code 2 to flipCurrentSticker.
 */
package com.telrania.lovecollages.TextSticker;

public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    public int getFlipDirection() {
        return 2;
    }
}
