package com.syrino.android.app.navigation.deeplink

import com.syrino.android.data.constants.DeepLinkState

/** Keeps the state of deep-link handling. */
object DeepLinkManager {
    var state: DeepLinkState? = null
        private set

    @JvmStatic
    fun updateState(state: DeepLinkState) {
        this.state = state
    }
}
