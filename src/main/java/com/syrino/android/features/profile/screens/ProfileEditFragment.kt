package com.syrino.android.features.profile.screens

import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.ui.fragments.MBFragment

/** The profile editor, scrolled to [scrollTarget] when one is given. */
class ProfileEditFragment private constructor(val scrollTarget: ProfileEditScrollTarget?) : MBFragment() {
    companion object {
        @JvmStatic fun create() = ProfileEditFragment(null)
        @JvmStatic fun create(scrollTarget: ProfileEditScrollTarget) = ProfileEditFragment(scrollTarget)
    }
}
