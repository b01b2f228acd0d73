/*
 * Receives sticker events from the sticker view of a LandScapeFrame, and most of them are only
 * logged. A double tap on a text sticker opens a dialog prefilled with that sticker's text. Its
 * Update Text button writes the edited text back into the selected sticker, resizes it and redraws
 * the view. A tap outside any sticker redraws the view when the current sticker is text.
 */
package com.telrania.lovecollages

import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.widget.EditText

import com.telrania.lovecollages.TextSticker.Sticker
import com.telrania.lovecollages.TextSticker.TextImageSticker
import com.telrania.lovecollages.TextSticker.TextSticker

import androidx.appcompat.app.AlertDialog

class StickerOperationListener(private val frame: LandScapeFrame) : TextImageSticker.OnStickerOperationListener {
    override fun onStickerAdded(sticker: Sticker) {
    }

    override fun onStickerClicked(sticker: Sticker) {
        Log.d(frame.TAG, "onStickerClicked")
    }

    override fun onStickerDeleted(sticker: Sticker) {
        Log.d(frame.TAG, "onStickerDeleted")
    }

    override fun onStickerDoubleTapped(sticker: Sticker) {
        if (frame.mainstickerview.currentSticker is TextSticker) {
            val inflater = LayoutInflater.from(frame)
            val view = inflater.inflate(R.layout.custom_dailog, null)

            val selectedSticker = frame.mainstickerview.currentSticker as TextSticker
            // The current text is kept on the frame and is used to prefill the edit field below.
            frame.currentText = selectedSticker.text.toString()

            val dialogBuilder = AlertDialog.Builder(frame)
            dialogBuilder.setView(view)

            val editText = view.findViewById<EditText>(R.id.dialogEditText)!!
            editText.setText(frame.currentText)

            editText.requestFocus()
            // With this set, the back key and outside touches do not close the dialog; only the
            // two buttons do.
            dialogBuilder.setCancelable(false)

            dialogBuilder.setPositiveButton("Update Text", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {

                    // Replaces frame.textSticker with a new TextSticker; the font picker's item
                    // handler checks this field before applying a font.
                    frame.textSticker = TextSticker(frame.applicationContext)

                    frame.editedText = editText.text.toString()

                    // The current sticker is read again when the button is clicked, not taken from
                    // the sticker captured when the dialog opened.
                    val currentSticker = frame.mainstickerview.currentSticker as TextSticker
                    currentSticker.text = "" + frame.editedText
                    currentSticker.resizeText()
                    frame.mainstickerview.invalidate()

                    // ll_sticker_btn must be non-null here, or this line throws after the text has
                    // already been updated.
                    val stickerButtonHeight = frame.ll_sticker_btn!!.height.toFloat()
                    println("height of sticker $stickerButtonHeight")
                }
            })

            dialogBuilder.setNegativeButton("Cancel", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Cancel closes the dialog and leaves the sticker's text unchanged.
                    dialog!!.cancel()
                }
            })

            val alertDialog = dialogBuilder.create()
            alertDialog.show()
        }

        // This is logged for every double tap, whether or not a text sticker is selected.
        Log.d(frame.TAG, "onDoubleTapped: double tap will be with two click")

    }

    override fun onStickerDragFinished(sticker: Sticker) {
        Log.d(frame.TAG, "onStickerDragFinished")
    }

    override fun onStickerFlipped(sticker: Sticker) {
        Log.d(frame.TAG, "onStickerFlipped")
    }

    override fun onStickerNotClicked() {
        // Nothing happens when the current sticker is not text.
        if (frame.mainstickerview.currentSticker is TextSticker) {
            frame.mainstickerview.invalidate()
            Log.d(frame.TAG, "onStickerNotClicked")
        }
    }

    override fun onStickerTouchedDown(sticker: Sticker) {
        Log.d(frame.TAG, "onStickerTouchedDown")
    }

    override fun onStickerZoomFinished(sticker: Sticker) {
        Log.d(frame.TAG, "onStickerZoomFinished")
    }
}
