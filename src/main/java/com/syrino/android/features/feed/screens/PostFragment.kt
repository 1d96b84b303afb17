package com.syrino.android.features.feed.screens

import com.syrino.android.ui.fragments.MBFragment

/** The post composer. */
class PostFragment : MBFragment() {
    companion object {
        @JvmStatic fun create() = PostFragment()
    }
}
