/*
 * Flip handler that passes direction code 1 to flipCurrentSticker.
 */
package com.telrania.lovecollages.TextSticker;

public class FlipHorizontallyEvent extends AbstractFlipEvent {
    @Override
    public int getFlipDirection() {
        return 1;
    }
}
