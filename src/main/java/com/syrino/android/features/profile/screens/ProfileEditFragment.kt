package com.syrino.android.features.profile.screens

import androidx.core.os.bundleOf
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.ui.fragments.MBFragment

/** The profile editor, scrolled to [scrollTarget] when one is given. */
class ProfileEditFragment : MBFragment() {
    @Suppress("DEPRECATION") val scrollTarget get() = requireArguments().getSerializable("scrollTarget") as ProfileEditScrollTarget?

    companion object {
        @JvmStatic fun create() = create(null)
        @JvmStatic fun create(scrollTarget: ProfileEditScrollTarget?) = ProfileEditFragment().apply { arguments = bundleOf("scrollTarget" to scrollTarget) }
    }
}
