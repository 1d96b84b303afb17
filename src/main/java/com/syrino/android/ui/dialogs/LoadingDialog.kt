/*
 * Keeps one static LoadingDialog. showDark closes any earlier one and then shows a new spinner on
 * the main activity. Since the dialog is not cancelable, back presses and outside touches leave it
 * up; only close removes it.
 */
package com.syrino.android.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import com.syrino.android.contexts.MBApplication

/** A progress spinner over the screen while work runs; one shows at a time. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }

    companion object {
        private var current: LoadingDialog? = null

        @JvmStatic
        fun showDark() {
            close()
            current = LoadingDialog(MBApplication.mainActivity).also {
                // The window may be null, and then the dim is skipped. A dim of 0.8 darkens what
                // lies behind to 80 percent.
                it.window?.setDimAmount(0.8f)
                it.show()
            }
        }

        @JvmStatic
        fun close() {
            current?.dismiss()
            current = null
        }
    }
}
