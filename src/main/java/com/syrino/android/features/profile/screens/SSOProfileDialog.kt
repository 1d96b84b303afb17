/*
 * A dialog fragment that records in its arguments whether it is editing, and shows itself on the
 * main activity.
 */
package com.syrino.android.features.profile.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.syrino.android.contexts.MBApplication

class SSOProfileDialog : DialogFragment() {
    /**
     * Shows on the main activity's support fragment manager with no tag.
     */
    fun show() = show(MBApplication.mainActivity.supportFragmentManager, null)

    companion object {
        // The editing flag is kept in the arguments, so it survives recreation.
        @JvmStatic fun create(editing: Boolean) = SSOProfileDialog().apply { arguments = bundleOf("editing" to editing) }
    }
}
