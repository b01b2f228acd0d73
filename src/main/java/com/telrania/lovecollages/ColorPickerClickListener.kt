/*
 * Opens a color wheel dialog to recolor the text sticker selected on a LandScapeFrame, or shows a
 * toast when the current sticker is not text. The OK handler checks the sticker type again before
 * casting, then sets the chosen color and redraws the sticker view. The cancel handler is empty.
 */
package com.telrania.lovecollages

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.Toast

import com.telrania.lovecollages.TextSticker.TextSticker
import com.flask.colorpicker.ColorPickerView

import com.flask.colorpicker.builder.ColorPickerClickListener as FlaskColorPickerClickListener
import com.flask.colorpicker.builder.ColorPickerDialogBuilder

class ColorPickerClickListener(private val frame: LandScapeFrame) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (frame.mainstickerview.currentSticker is TextSticker) {
            val dialogBuilder = ColorPickerDialogBuilder.with(frame)
            dialogBuilder.setTitle("select color")
            // The wheel always starts at white, not at the sticker's current text color.
            dialogBuilder.initialColor(Color.WHITE)
            dialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
            dialogBuilder.density(8)
            dialogBuilder.setPositiveButton("ok", object : FlaskColorPickerClickListener {
                override fun onClick(dialog: DialogInterface?, selectedColor: Int, allColors: Array<Int>?) {
                    // The selection can change while the dialog is open, so the type is checked
                    // again here rather than relying on the check made before the dialog opened.
                    if (frame.mainstickerview.currentSticker is TextSticker) {
                        val currentSticker = frame.mainstickerview.currentSticker as TextSticker
                        currentSticker.setTextColor(selectedColor)
                        // Redraws the sticker view so the new text color appears at once.
                        frame.mainstickerview.invalidate()
                    }
                }
            })
            dialogBuilder.setNegativeButton("cancel", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                }
            })
            val dialog = dialogBuilder.build()
            dialog.show()
            frame.mainstickerview.invalidate()
        } else {
            Toast.makeText(frame, R.string.selected, Toast.LENGTH_SHORT).show()
        }
    }
}
