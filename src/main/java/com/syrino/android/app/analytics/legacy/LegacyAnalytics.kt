/*
 * Posts the older analytics events as flat maps; one form names the event, the other describes a
 * share with its target and medium.
 */
package com.syrino.android.app.analytics.legacy

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter

/** The older analytics events, posted to the API. */
object LegacyAnalytics {
    /**
     * networkId defaults to the current network's id, read when the call is made.
     */
    @JvmStatic
    fun sendEvent(action: String, category: String, label: String, name: String, networkId: Long = Network.current().id) =
        NetworkPresenter.postAnalyticsEvent(
            mapOf("action" to action, "category" to category, "label" to label, "name" to name, "network_id" to networkId)
        )

    /**
     * Here networkId has no default and must be given.
     */
    @JvmStatic
    fun sendSharedEvent(action: String, category: String, label: String, targetId: String, medium: String, networkId: Long) =
        NetworkPresenter.postAnalyticsEvent(
            mapOf("action" to action, "category" to category, "label" to label, "target_id" to targetId, "medium" to medium, "network_id" to networkId)
        )
}
