/*
 * Holds a feed's empty-state settings and renders a scrolling column that shows them. FeedModel
 * stores the empty component and its gravity. FeedComponent places that component in the column
 * only while the column has no children, and that is all render does.
 */
package com.syrino.android.features.feed.shared

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.ComponentModel

/** A feed's state: what shows while it holds no posts, and where. */
class FeedModel : ComponentModel() {
    /**
     * Null until set; refreshEmptyState returns early while it is null.
     */
    var emptyStateComponent: BaseComponent<*>? = null
        private set
    /**
     * Gravity applied to the whole column when the empty state is shown; TOP unless it is changed.
     */
    var emptyStateAlignment = Gravity.TOP
        private set

    fun setEmptyStateComponent(component: BaseComponent<*>) {
        emptyStateComponent = component
    }

    fun setEmptyStateAlignment(gravity: Int) {
        emptyStateAlignment = gravity
    }
}

/** A feed's scrolling column of posts; while it holds none, the model's empty state fills it. */
class FeedComponent(context: Context, override val model: FeedModel) : BaseComponent<FeedModel>(context) {
    /**
     * A ScrollView takes one direct child, so posts go into this inner column rather than the
     * ScrollView itself.
     */
    override fun onCreateView(): View = ScrollView(viewContext).apply { addView(LinearLayout(viewContext).apply { orientation = LinearLayout.VERTICAL }) }

    val column get() = (rootView as ScrollView).getChildAt(0) as LinearLayout

    override fun render() = refreshEmptyState()

    fun refreshEmptyState() {
        val feed = column
        val empty = model.emptyStateComponent ?: return
        // Any child blocks the empty state. Once the empty view has been added, a second call adds
        // nothing, and existing posts must be removed before it can show.
        if (feed.childCount > 0) return
        empty.renderAndPopulate()
        feed.gravity = model.emptyStateAlignment
        feed.addView(empty.rootView)
    }

    /**
     * A negative direction checks upward scrolling and a positive one downward, as in
     * View.canScrollVertically.
     */
    fun canScrollVertically(direction: Int) = rootView.canScrollVertically(direction)

    fun scrollToTop() = rootView.scrollTo(0, 0)
}
