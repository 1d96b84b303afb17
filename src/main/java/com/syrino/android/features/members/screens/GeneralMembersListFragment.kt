/*
 * Carries the bundle id, space id and query options for a members list, set through the
 * forBundleMembersFiltered factory.
 */
package com.syrino.android.features.members.screens

import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.ui.fragments.MBFragment

/** A list of members: here a bundle's members in one space, filtered by [options]. */
class GeneralMembersListFragment : MBFragment() {
    /**
     * The defaults shown here apply until the factory, or a caller, assigns real values.
     */
    var bundleId = ""
    var spaceId = 0L
    var options = MemberQueryOptions()

    companion object {
        // The values live in plain fields on this instance, not in the fragment's arguments.
        @JvmStatic
        fun forBundleMembersFiltered(bundleId: String, spaceId: Long, options: MemberQueryOptions) =
            GeneralMembersListFragment().also {
                it.bundleId = bundleId
                it.spaceId = spaceId
                it.options = options
            }
    }
}
