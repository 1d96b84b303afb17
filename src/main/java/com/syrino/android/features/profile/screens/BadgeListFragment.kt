/*
 * Holds the ids of a member and of a badge field in the fragment's arguments, so that both ids
 * come back after the fragment is recreated.
 */
package com.syrino.android.features.profile.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** The badges a member holds in the network's badge field. */
class BadgeListFragment : MBFragment() {
    val personId get() = requireArguments().getLong("personId")
    val badgeFieldId get() = requireArguments().getLong("badgeFieldId")

    companion object {
        // Both ids are read back with getLong under the same keys, so this is the only correct way
        // to build the fragment.
        @JvmStatic fun create(personId: Long, badgeFieldId: Long) = BadgeListFragment().apply { arguments = bundleOf("personId" to personId, "badgeFieldId" to badgeFieldId) }
    }
}
