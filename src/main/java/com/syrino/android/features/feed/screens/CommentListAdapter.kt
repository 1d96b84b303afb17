/*
 * Turns a post's comments into comment components, each built around a CommentModel of its
 * comment.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.ui.components.recycler.ComponentAdapter

/** The comment rows of [fragment]'s post. */
class CommentListAdapter(val fragment: PostDetailFragment) :
    ComponentAdapter<Comment, CommentModel, CommentComponent>(createComponent = { context, comment -> CommentComponent(context, CommentModel(comment)) }) {
    override fun onBindViewHolder(holder: ComponentViewHolder<CommentComponent>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Runs after the base class's bind, so DeferredActionRunner with 5 receives the component
        // already set up for this position.
        DeferredActionRunner(this, holder.component, 5).run()
    }
}
