package com.syrino.android.features.profile.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** A member's profile; without an id, the signed-in user's own. */
class ProfileFragment : MBFragment() {
    @Suppress("DEPRECATION") val userId get() = requireArguments().get("userId") as Long?

    companion object {
        @JvmStatic fun create(userId: Long?) = ProfileFragment().apply { arguments = bundleOf("userId" to userId) }
    }
}
