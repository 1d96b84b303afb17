package com.syrino.android.features.content.posts.global.fragments

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.spaces.selection.SpaceSelectionCollector
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

/** The screen for writing a post to any space. */
class GlobalCreationFragment : MBFragment() {
    val viewModel = GlobalCreationFragmentModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { SpaceSelectionCollector(viewModel) }
    }
}
