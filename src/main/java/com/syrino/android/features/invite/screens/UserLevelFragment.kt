package com.syrino.android.features.invite.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** The member's invite level in a network. */
class UserLevelFragment : MBFragment() {
    val networkId get() = requireArguments().getLong("networkId")

    companion object {
        @JvmStatic fun create(networkId: Long) = UserLevelFragment().apply { arguments = bundleOf("networkId" to networkId) }
    }
}
