package com.syrino.android.features.content.posts.global.fragments

import com.syrino.android.ui.fragments.MBFragment

/** The screen for writing a post to any space. */
class GlobalCreationFragment : MBFragment() {
    val viewModel = GlobalCreationFragmentModel()
}
