/*
 * Renders comments and a pager of them. CommentComponent shows the comment body in a TextView and
 * forwards taps to the model's handler. The handler is read at tap time, so one set later still
 * applies, and with none a tap does nothing. CommentPagerComponent dims its list to half opacity
 * while its model is busy. Its load marks the model busy and dirty, fetches the post, replaces the
 * adapter's items with the post's comments and then runs a DeferredActionRunner; errors go to a
 * CallbackDispatcher.
 */
package com.syrino.android.features.detail.comments.components

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.feed.screens.CommentListAdapter
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.ComponentModel
import mn.callbacks.CallbackDispatcher

/** A comment's row; a tap on it goes to the action-bar handler. */
class CommentModel(val comment: Comment) : ComponentModel() {
    var onActionBarClick: MNConsumer<Comment>? = null
        private set

    fun setOnActionBarClickHandler(handler: MNConsumer<Comment>) {
        onActionBarClick = handler
    }
}

class CommentComponent(context: Context, override val model: CommentModel) : BaseComponent<CommentModel>(context) {
    override fun onCreateView(): View = TextView(viewContext)

    override fun render() {
        (rootView as TextView).text = model.comment.body
        rootView.setOnClickListener { model.onActionBarClick?.accept(model.comment) }
    }
}

/** Busy while the comments load. */
class CommentPagerModel : ComponentModel()

/** A post's comments, loaded with the post; dimmed while they load. */
class CommentPagerComponent(context: Context, override val model: CommentPagerModel) : BaseComponent<CommentPagerModel>(context) {
    override fun onCreateView(): View = RecyclerView(viewContext).apply { layoutManager = LinearLayoutManager(viewContext) }

    override fun render() {
        rootView.alpha = if (model.isBusy) 0.5f else 1f
    }

    fun load(handler: SubscriptionHandler, postId: Long, adapter: CommentListAdapter) {
        model.isBusy = true
        // isBusy is set before markDirty, so whatever markDirty triggers already sees the busy
        // state.
        model.markDirty()
        NetworkPresenter.getPost(handler, postId, {
            // Clearing first makes each load replace the list rather than append to it, so loading
            // twice leaves one copy of each comment.
            adapter.items.clear()
            adapter.items += it.comments
            DeferredActionRunner(this, adapter, 4).run()
        }, CallbackDispatcher(this, 15))
    }
}
