package com.syrino.android.features.profile.screens

import com.syrino.android.ui.fragments.MBFragment

/** The badges a member holds in the network's badge field. */
class BadgeListFragment private constructor(val personId: Long, val badgeFieldId: Long) : MBFragment() {
    companion object {
        @JvmStatic fun create(personId: Long, badgeFieldId: Long) = BadgeListFragment(personId, badgeFieldId)
    }
}
