package com.syrino.android.app.navigation.deeplink

import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.models.utils.UrlUtil

/** Keeps the state of deep-link handling and the link waiting to be opened. */
object DeepLinkManager {
    var state: DeepLinkState? = null
        private set

    /** A link that arrived before the app could open it. */
    var pendingContext: DeepLinkContext? = null

    @JvmStatic
    fun updateState(state: DeepLinkState) {
        this.state = state
    }

    @JvmStatic
    fun handleDeepLinkContext(context: DeepLinkContext) {
        pendingContext = null
        UrlUtil.handleUrl(context.url)
    }
}
