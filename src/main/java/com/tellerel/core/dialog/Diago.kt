/*
 * Shows and returns a dialog titled 提示 that neither back nor outside taps cancel.
 */
package com.tellerel.core.dialog

import android.app.AlertDialog
import android.content.Context

object Diago {
    fun showTipDialog(context: Context, message: String): AlertDialog =
        AlertDialog.Builder(context).setTitle("提示").setMessage(message).setCancelable(false).show()
}
