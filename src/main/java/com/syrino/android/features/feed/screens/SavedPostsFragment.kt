/*
 * Specialises BaseFeedFragment with a SavedPostQuery, a grey text empty state and a "saved" title.
 * The title's action goes back through FragmentNavigator. hostContext returns the fixed value 5,
 * and create builds a new instance.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.R
import com.syrino.android.app.navigation.CurrentNetworkContext
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.SingleInstanceNavigation
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.features.bottomtabs.api.ProfileNavigation
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.feed.query.SavedPostQuery
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.todo.base.BaseComponent

@ProfileNavigation
@SingleInstanceNavigation
class SavedPostsFragment : BaseFeedFragment(), CurrentNetworkContext {

    override fun onCreateFeedQuery(): FeedQuery {
        // Each call builds a new query through SavedPostQuery.create.
        return SavedPostQuery.create()
    }

    override fun onCreateEmptyFeedComponent(): BaseComponent<*> {
        // The empty state is a plain text component whose horizontalAlignment is set to 1 on
        // creation.
        return TextComponent.create(
            R.string.share_content_yours_appear_here,
            TextStyle.TEXT_STYLE_3_GREY_7_REGULAR
        ).apply {
            horizontalAlignment = 1
        }
    }

    override fun onRefreshTitleComponent() {
        // The lambda passed with the title calls FragmentNavigator.handleBackPressed, giving the
        // title a back action.
        titleComponent.model
            .setTitle(
                R.string.general_saved,
                { FragmentNavigator.handleBackPressed() }
            )
    }

    override val hostContext: Int
        get() = 5

    companion object {

        /**
         * Takes no arguments and returns a new instance on every call.
         */
        fun create(): SavedPostsFragment {
            return SavedPostsFragment()
        }
    }
}
