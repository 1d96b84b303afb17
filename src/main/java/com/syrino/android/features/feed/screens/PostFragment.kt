package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.TagModel
import com.syrino.android.features.feed.models.PostFeedModel
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

/** The post composer: the space the post goes to, as a tag that opens the space. */
class PostFragment : MBFragment() {
    val feedModel = PostFeedModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        feedModel.onDirty = MNAction { render() }
        viewLifecycleOwner.lifecycleScope.launch { DirtyPostsCollector(this@PostFragment).collect() }
    }

    private fun render() {
        val tags = TagComponent(requireContext(), TagModel(feedModel.tags) { tag ->
            lifecycleScope.launch { TagSpaceNavigation(this@PostFragment, tag).navigate() }
        })
        tags.renderAndPopulate()
        (requireView() as FrameLayout).apply {
            removeAllViews()
            addView(tags.rootView)
        }
    }

    companion object {
        @JvmStatic fun create() = PostFragment()
    }
}
