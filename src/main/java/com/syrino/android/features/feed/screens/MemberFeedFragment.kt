/*
 * Shows the signed-in member's own posts from users/me/posts, with a title that navigates back and
 * a grey text note when there are none.
 */
package com.syrino.android.features.feed.screens

import android.view.Gravity
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.ui.components.TextComponent

/** The signed-in member's own posts; without any, a note in the middle of the screen. */
class MemberFeedFragment : BaseFeedFragment() {
    val emptySpaceAlignment = Gravity.CENTER

    override fun onCreateFeedQuery() = object : FeedQuery("users/me/posts") {}

    override fun onCreateEmptyFeedComponent() = TextComponent.create(R.string.member_feed_empty, TextStyle.TEXT_STYLE_3_GREY_7_REGULAR)

    override fun onRefreshTitleComponent() = titleComponent.model.setTitle(R.string.member_feed_title) { FragmentNavigator.handleBackPressed() }

    override fun onAfterFetch(hasMore: Boolean, postCount: Int) =
        DeferredActionRunner(this, MNAction { super.onAfterFetch(hasMore, postCount) }, 1).run()

    companion object {
        // The only factory; it takes no arguments.
        @JvmStatic fun create() = MemberFeedFragment()
    }
}
