package com.syrino.android.features.feed.screens

import com.syrino.android.ui.fragments.MBFragment

/** The signed-in member's own posts. */
class MemberFeedFragment : MBFragment() {
    companion object {
        @JvmStatic fun create() = MemberFeedFragment()
    }
}
