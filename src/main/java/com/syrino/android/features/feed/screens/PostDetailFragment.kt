/*
 * Shows one post's comments in a recycler. The pager component supplies the list view,
 * CommentListAdapter fills it, and refreshComments loads the post's comments into that adapter.
 * The post comes only from create, and the reply calls record whether a comment or the post is the
 * reply target.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.PostData
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentPagerModel
import com.syrino.android.ui.fragments.MBFragment

/** One post on its own screen, with its comments; a tap on a comment brings it into view. */
class PostDetailFragment : MBFragment() {
    /**
     * Set only through create; currentPost and refreshComments use !!, so a fragment made any
     * other way throws there.
     */
    var post: PostData? = null
        private set
    val commentAdapter by lazy { CommentListAdapter(this) }
    /**
     * Lazy because requireContext needs an attached fragment; onCreateView is the first place it
     * is used.
     */
    private val commentPager by lazy { CommentPagerComponent(requireContext(), CommentPagerModel()) }
    /**
     * Each comment it receives is handed, with this fragment, to DeferredActionRunner with 3.
     */
    val touchHandler = MNConsumer<Comment> { DeferredActionRunner(this, it, 3).run() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        commentPager.renderAndPopulate()
        // The pager's root must be a RecyclerView; showComment relies on the same cast of
        // requireView().
        return commentPager.rootView.also { (it as RecyclerView).adapter = commentAdapter }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = DeferredActionRunner(this, null, 2).run()

    var isLoading = false
    /**
     * Holds either a Comment or the post; whichever reply call ran last wins.
     */
    var replyTarget: Any? = null
        private set

    fun currentPost() = post!!

    fun replyToComment(comment: Comment) {
        replyTarget = comment
    }

    fun replyToPost() {
        replyTarget = post
    }

    val hostContext get() = requireContext()

    fun getRootMenuTarget(): View = requireView()

    fun refreshComments() = commentPager.load(this, post!!.id, commentAdapter)

    /**
     * Scrolls to the comment's index in the adapter's items, found by equality.
     */
    fun showComment(comment: Comment) = (requireView() as RecyclerView).scrollToPosition(commentAdapter.items.indexOf(comment))

    companion object {
        @JvmStatic fun create(post: PostData) = PostDetailFragment().also { it.post = post }
    }
}

/** 2 loads the post's comments again. */
class FeedScreensLambda(val target: Any?, val i: Int) : (Any?) -> Any? {
    /**
     * With 2, target must be a PostDetailFragment or the cast throws; any other i returns Unit
     * without touching target.
     */
    override fun invoke(arg: Any?): Any? = if (i == 2) (target as PostDetailFragment).refreshComments() else Unit
}
