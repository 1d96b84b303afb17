/*
 * Builds a column of posts under a title bar and refills it from the subclass's query. The view is
 * built first. refresh then runs once from onViewCreated and again on each start that follows a
 * stop. The fetch task stores its result in posts, showPosts redraws the column and reports the
 * count, and onAfterFetch adds the empty state when nothing came back. Subclasses supply the
 * query, the empty component and the title.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.ClickDispatcher
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.feed.shared.FeedComponent
import com.syrino.android.features.feed.shared.FeedModel
import com.syrino.android.presenters.utils.ParallelExecutor
import com.syrino.android.ui.components.headers.TitleBarComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** A screen of posts under a title: the posts its query fetches (again when the member is back in the app), or its empty component. */
abstract class BaseFeedFragment : MBFragment() {
    /**
     * Set in onCreateView; reading this or feedComponent before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleComponent: TitleBarComponent
        private set
    lateinit var feedComponent: FeedComponent
        private set
    /**
     * Read through feedComponent each time, so it can only be used once the view is created.
     */
    val feed get() = feedComponent.column
    /**
     * Starts empty, so showing posts before the first fetch draws nothing.
     */
    private var posts = ListData<PostData>()
    /**
     * Set on stop and cleared when the view is created, so onStart can tell a return to the screen
     * from the first start.
     */
    private var hasLeft = false

    abstract fun onCreateFeedQuery(): FeedQuery
    abstract fun onCreateEmptyFeedComponent(): BaseComponent<*>
    abstract fun onRefreshTitleComponent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        titleComponent = TitleBarComponent(requireContext(), TitleModel())
        // Rendered at once; no empty state is set yet, so its refreshEmptyState returns without
        // adding anything.
        feedComponent = FeedComponent(requireContext(), FeedModel()).apply { renderAndPopulate() }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // The step that adds the title and feed views is handed to FeedCallbackDispatcher with
            // 0 rather than run here.
            FeedCallbackDispatcher(this@BaseFeedFragment, 0).accept(MNAction {
                addView(titleComponent.rootView)
                addView(feedComponent.rootView)
            }, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hasLeft = false
        refresh()
    }

    override fun onStart() {
        super.onStart()
        // The first onStart comes after onViewCreated, which has already refreshed, so only a
        // start that follows onStop fetches again.
        if (hasLeft) refresh()
    }

    override fun onStop() {
        super.onStop()
        hasLeft = true
    }

    private fun refresh() = FeedCallbackDispatcher(this, 2).accept(null, MNAction { showPosts() })

    /**
     * posts is assigned before done runs, so whatever follows the task sees the new list. An error
     * goes to ClickDispatcher with 19 and then to onError.
     */
    open fun onRegisterRefreshTask(executor: ParallelExecutor) = executor.addTask(ParallelExecutor.ParallelTask("posts", true) { done, onError ->
        onCreateFeedQuery().fetch(this, { posts = it; done.run() }, { ClickDispatcher(19).accept(it); onError.accept(it) })
    })

    /**
     * Inverted on purpose: intercept true passes false, which lets parent views take the column's
     * touch events again.
     */
    fun toggleHostScrollIntercept(intercept: Boolean) = feed.requestDisallowInterceptTouchEvent(!intercept)

    fun onRefreshComplete() = feedComponent.model.markIdle()

    open fun refreshBranding(onComplete: MNAction) {
        onRefreshTitleComponent()
        titleComponent.renderAndPopulate()
        onComplete.run()
    }

    private fun showPosts() {
        // Clearing first keeps a refresh from appending a second copy of the posts.
        feed.removeAllViews()
        posts.items.forEach { post -> feed.addView(TextView(requireContext()).apply { text = post.title }) }
        // Reports whether more pages remain and how many posts were drawn.
        FeedCallbackDispatcher(this, 1).accept(posts.hasMoreItems(), posts.size())
    }

    open fun onAfterFetch(hasMore: Boolean, postCount: Int) {
        // The empty state is used only when there are no posts and no further pages; for example,
        // 0 posts with hasMore true returns here.
        if (postCount > 0 || hasMore) return
        feedComponent.model.setEmptyStateComponent(onCreateEmptyFeedComponent())
        // refreshEmptyState adds the component only while the column has no children, as after
        // showPosts has drawn no posts.
        feedComponent.refreshEmptyState()
    }
}
