package com.telrania.lovecollages

import android.content.DialogInterface

object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        // The !! makes this throw if a null dialog reference arrives.
        di!!.cancel()
    }
}
