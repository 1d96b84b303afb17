/*
 * The screen for writing a post to any space. Its view model comes from a provider-made factory.
 */
package com.syrino.android.features.content.posts.global.fragments

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.spaces.selection.SpaceSelectionCollector
import com.syrino.android.features.profile.screens.ProfileScreenProvider
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

/** The screen for writing a post to any space. */
class GlobalCreationFragment : MBFragment() {
    /**
     * The factory is ProfileScreenProvider(28) invoked and cast, so a result of another type
     * throws ClassCastException when this is first read in onCreate.
     */
    val viewModel by lazy { ViewModelProvider(this, ProfileScreenProvider(28)() as ViewModelProvider.Factory)[GlobalCreationFragmentModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Building the collector reads viewModel, so the view model exists from onCreate on. The
        // coroutine is cancelled with the fragment's lifecycle.
        lifecycleScope.launch { SpaceSelectionCollector(viewModel) }
    }
}
