/*
 * The badge id travels in the fragment arguments under badgeId, so it survives recreation; show
 * attaches the dialog to the main activity's fragment manager with no tag.
 */
package com.syrino.android.features.badges.dialogs

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.syrino.android.contexts.MBApplication

/** The details of one badge, over the main screen. */
class BadgeDetailPopup : DialogFragment() {
    fun show() = show(MBApplication.mainActivity.supportFragmentManager, null)

    companion object {
        @JvmStatic fun create(badgeId: Long) = BadgeDetailPopup().apply { arguments = bundleOf("badgeId" to badgeId) }
    }
}
