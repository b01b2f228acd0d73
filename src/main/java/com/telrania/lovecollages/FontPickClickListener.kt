/*
 * Hides the opacity, size and shadow panels, then lists the font provider's names in a dialog when
 * a text sticker is selected. Choosing a name loads a typeface from the app assets, applies it to
 * the selected sticker, resizes the text and redraws the view. When no text sticker is selected, a
 * toast is shown instead.
 */
package com.telrania.lovecollages

import android.graphics.Typeface
import android.view.View
import android.widget.Toast

import com.telrania.lovecollages.TextSticker.FontsAdapter
import com.telrania.lovecollages.TextSticker.TextSticker

import androidx.appcompat.app.AlertDialog

class FontPickClickListener(private val frame: LandScapeFrame) : View.OnClickListener {
    override fun onClick(v: View?) {
        frame.opacitylayout.visibility = View.GONE
        frame.sizelayout.visibility = View.GONE
        frame.shadowlayout.visibility = View.GONE

        if (frame.mainstickerview.currentSticker is TextSticker) {
            val fonts = frame.fontProvider.fontNames
            val fontsAdapter = FontsAdapter(frame, fonts, frame.fontProvider)
            val dialogBuilder = AlertDialog.Builder(frame)
            dialogBuilder.setTitle("SELECT FONT")
            // The item index selects the name at the same position in the list given to the
            // adapter; for example, item 2 loads fonts[2] + ".ttf" from assets.
            dialogBuilder.setAdapter(fontsAdapter) { dialog, item ->
                if (frame.textSticker is TextSticker) {
                    // font files are loaded from the assets folder
                    val fontName = fonts[item].toString() + ".ttf"
                    val typeface = Typeface.createFromAsset(frame.assets, fontName)

                    val currentSticker = (frame.mainstickerview.currentSticker as TextSticker)
                    currentSticker.setTypeface(typeface)
                    // Called after the typeface changes, so the sizing uses the new font.
                    currentSticker.resizeText()
                    frame.mainstickerview.invalidate()
                }
            }
            dialogBuilder.show()
        } else {
            Toast.makeText(frame, R.string.selected, Toast.LENGTH_SHORT).show()
        }
    }
}
