/*
 * Sets the alpha of the currently selected image in LandScapeFrame's shared image list from the
 * seek bar progress, and ignores changes while that list is null.
 */
package com.telrania.lovecollages

import android.widget.SeekBar

internal class AlphaSeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (LandScapeFrame.touchImageViewList != null) {
            LandScapeFrame.touchImageViewList!![LandScapeFrame.currentImage].setAlpha(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
