package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.ClickDispatcher
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.ui.components.headers.TitleBarComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** A screen of posts under a title: the posts its query fetches, or its empty component. */
abstract class BaseFeedFragment : MBFragment() {
    lateinit var titleComponent: BaseComponent<*>
        private set
    lateinit var feed: LinearLayout
        private set

    abstract fun onCreateFeedQuery(): FeedQuery
    abstract fun onCreateEmptyFeedComponent(): BaseComponent<*>
    abstract fun onRefreshTitleComponent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        titleComponent = TitleBarComponent(requireContext(), TitleModel())
        onRefreshTitleComponent()
        titleComponent.renderAndPopulate()
        feed = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleComponent.rootView)
            addView(feed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onCreateFeedQuery().fetch(this, { posts ->
            if (posts.items.isEmpty()) {
                feed.addView(onCreateEmptyFeedComponent().apply { renderAndPopulate() }.rootView)
            } else {
                posts.items.forEach { post -> feed.addView(TextView(requireContext()).apply { text = post.title }) }
            }
        }, ClickDispatcher(19))
    }
}
