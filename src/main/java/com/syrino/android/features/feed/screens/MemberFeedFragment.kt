package com.syrino.android.features.feed.screens

import com.syrino.android.ui.fragments.MBFragment

class MemberFeedFragment : MBFragment() {
    companion object {
        @JvmStatic fun create() = MemberFeedFragment()
    }
}
