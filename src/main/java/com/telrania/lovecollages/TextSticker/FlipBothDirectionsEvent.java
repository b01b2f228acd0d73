package com.telrania.lovecollages.TextSticker;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {
    /**
     * 3 is horizontal (1) plus vertical (2).
     */
    @Override
    public int getFlipDirection() {
        // horizontal and vertical flip combined
        return 3;
    }
}
