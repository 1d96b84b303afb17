/*
 * Keeps the network id in the fragment arguments through create; spaceId reads back that same
 * value.
 */
package com.syrino.android.features.invite.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** The member's invite level in a network. */
class UserLevelFragment : MBFragment() {
    val networkId get() = requireArguments().getLong("networkId")
    val spaceId get() = networkId

    companion object {
        @JvmStatic fun create(networkId: Long) = UserLevelFragment().apply { arguments = bundleOf("networkId" to networkId) }
    }
}

/**
 * Carries a level id and a space id in its arguments, both set through create.
 */
class LevelDetailFragment : MBFragment() {
    companion object {
        @JvmStatic fun create(levelId: Long, spaceId: Long) = LevelDetailFragment().apply { arguments = bundleOf("levelId" to levelId, "spaceId" to spaceId) }
    }
}
