/*
 * Hosts a composer model and, in a bare frame, a tag row for the current space. onDirty is set
 * first, so each later markDirty rebuilds the row; the view-scoped collector and the runner with 6
 * start after that.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.TagModel
import com.syrino.android.features.feed.models.PostFeedModel
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

/** The post composer: its space's tag opens the space; a draft with a video may not be broadcast. */
class PostFragment : MBFragment() {
    val feedModel = PostFeedModel()
    val composerModel = ComposerComponentModel(DraftPost())
    var isDismissed = false

    /**
     * Needs the fragment to be attached, as getString does.
     */
    fun resolveString(resId: Int) = getString(resId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        feedModel.onDirty = MNAction {
            // Taps launch TagSpaceNavigation in the fragment's lifecycleScope rather than the
            // view's, so a navigation started here is not cancelled when the view is destroyed.
            val tags = TagComponent(requireContext(), TagModel(feedModel.tags) { lifecycleScope.launch { TagSpaceNavigation(this@PostFragment, it).navigate() } })
            tags.renderAndPopulate()
            (view as FrameLayout).removeAllViews()
            view.addView(tags.rootView)
        }
        // Launched in the view's scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { DirtyPostsCollector(this@PostFragment).collect() }
        DeferredActionRunner(composerModel, this, 6).run()
    }

    companion object {
        @JvmStatic fun create() = PostFragment()
    }
}
