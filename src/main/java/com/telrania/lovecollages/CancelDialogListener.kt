/*
 * A shared dialog button handler that cancels the clicked dialog, whatever button was pressed.
 */
package com.telrania.lovecollages

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }
}
