/*
 * Shows posts from the "posts" path, with a title that navigates back and a grey text note when
 * there are none. The title is made clickable once the view exists.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import mn.callbacks.CallbackDispatcher

class GlobalFeedFragment : BaseFeedFragment() {
    /**
     * Read from Network.current() on every access, never cached.
     */
    val primarySpaceContext get() = Network.current()

    override fun onCreateFeedQuery() = object : FeedQuery("posts") {}

    override fun onCreateEmptyFeedComponent() = TextComponent.create(R.string.global_feed_empty, TextStyle.TEXT_STYLE_3_GREY_7_REGULAR)

    override fun onRefreshTitleComponent() = titleComponent.model.setTitle(R.string.global_feed_title) { FragmentNavigator.handleBackPressed() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // super runs first, so the refresh has been requested before the listener is set. A title
        // view without R.id.title throws at the !!. Each tap passes a new TextGutterModel to
        // CallbackDispatcher with 14.
        titleComponent.rootView.findViewById<View>(R.id.title)!!.setOnClickListener { CallbackDispatcher(this, 14).accept(TextGutterModel()) }
    }
}
