package com.syrino.android.ui.utils

import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication

/** Dialogs that tell of a failed command. */
object DialogUtil {
    /** Shows the error's message; [onClose] runs when the dialog goes away. */
    @JvmStatic
    @JvmOverloads
    fun showError(error: CommandError, onClose: MNAction? = null) {
        builder(R.string.error, error).setOnDismissListener { onClose?.run() }.show()
    }

    /** The error of a boost, which the member may be unable to wave away when not [cancelable]. */
    @JvmStatic
    fun showBoostContextualError(error: CommandError, cancelable: Boolean) {
        builder(R.string.boost_error, error).setCancelable(cancelable).show()
    }

    private fun builder(title: Int, error: CommandError) = AlertDialog.Builder(MBApplication.mainActivity)
        .setTitle(title).setMessage(error.message).setPositiveButton(android.R.string.ok, null)
}
