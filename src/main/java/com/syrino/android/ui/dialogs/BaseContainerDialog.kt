/*
 * Extends MBDialog with a static popChild and a back press that passes this dialog and no screen
 * to DeferredActionRunner with 9.
 */
package com.syrino.android.ui.dialogs

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.features.feed.screens.DeferredActionRunner

/** A container dialog whose back press takes its top screen off, and closes it with the last. */
open class BaseContainerDialog : MBDialog() {
    /**
     * Reports isCancelable, the flag that MBDialog.enableDismiss sets.
     */
    fun dismissOnOutsideClick() = isCancelable

    override fun onBackPressed() = DeferredActionRunner(this, null, 9).run()

    companion object {
        @JvmStatic
        fun popChild(dialog: BaseContainerDialog, onPopped: MNAction?) {
            // With two or more entries the top child is popped synchronously, so the previous
            // screen is back before onPopped runs. With one entry or none, the whole dialog is
            // dismissed instead.
            dialog.childFragmentManager.run { if (backStackEntryCount > 1) popBackStackImmediate() else dialog.dismiss() }
            MNCallback.safeInvoke(onPopped)
        }
    }
}
