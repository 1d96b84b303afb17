/*
 * Tracks the most recently shown full-screen container dialog in a static field, so other code can
 * close it or ask about its back stack without a reference. show records the dialog before adding
 * it to the main activity's fragment manager. onDestroy clears the field only if it still points
 * at this dialog, so a newer dialog stays tracked.
 */
package com.syrino.android.ui.dialogs

import com.syrino.android.contexts.MBApplication

/** A dialog over the whole screen that hosts screens of its own; one shows at a time. */
class FullScreenContainerDialog : MBDialog() {
    fun show() {
        current = this
        show(MBApplication.mainActivity.supportFragmentManager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (current === this) current = null
    }

    companion object {
        private var current: FullScreenContainerDialog? = null

        /** Dismisses even after the activity saved its state. */
        @JvmStatic fun forceDismissIfShowing() {
            current?.dismissAllowingStateLoss()
        }

        @JvmStatic fun dismissIfShowing() {
            // dismiss commits a fragment transaction, which throws once the activity has saved its
            // state. This call therefore does nothing in that state, and forceDismissIfShowing
            // covers it.
            current?.takeIf { it.isAdded && !it.isStateSaved }?.dismiss()
        }

        /** Whether the dialog on screen holds screens on its own back stack. */
        @JvmStatic fun hasBackstack() = (current?.takeIf { it.isAdded }?.childFragmentManager?.backStackEntryCount ?: 0) > 0
    }
}
