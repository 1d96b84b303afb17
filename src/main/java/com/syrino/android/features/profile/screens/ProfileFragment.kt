package com.syrino.android.features.profile.screens

import com.syrino.android.ui.fragments.MBFragment

/** A member's profile; without an id, the signed-in user's own. */
class ProfileFragment private constructor(val userId: Long?) : MBFragment() {
    companion object {
        @JvmStatic fun create(userId: Long?) = ProfileFragment(userId)
    }
}
