package com.syrino.android.ui.utils

import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

/** Shows the app's standard dialogs on the main activity. */
object DialogHelper {
    @JvmStatic
    fun showErrorDialog(messageRes: Int) = showErrorDialog(MBApplication.context.getString(messageRes))

    @JvmStatic
    fun showErrorDialog(message: String, onDismiss: (() -> Unit)? = null) {
        AlertDialog.Builder(MBApplication.mainActivity)
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }
}
