package com.syrino.android.features.invite.screens

import com.syrino.android.ui.fragments.MBFragment

/** The member's invite level in a network. */
class UserLevelFragment private constructor(val networkId: Long) : MBFragment() {
    companion object {
        @JvmStatic fun create(networkId: Long) = UserLevelFragment(networkId)
    }
}
