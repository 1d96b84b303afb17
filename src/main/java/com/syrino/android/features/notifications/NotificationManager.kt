/*
 * Holds one shared notification list in Compose state and refills it from the network. On success
 * the list is replaced as a whole, then the caller gets the page size and whether more exist.
 * Errors go to onError and leave the list as it was.
 */
package com.syrino.android.features.notifications

import androidx.compose.runtime.mutableStateListOf
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.NotificationData
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The member's notifications, in the order the API lists them. */
object NotificationManager {
    /**
     * A Compose state list, so screens that read it recompose when load replaces its contents.
     */
    val items = mutableStateListOf<NotificationData>()

    fun load(handler: SubscriptionHandler, onLoaded: (PageLoadResult) -> Any?, onError: (CommandError) -> Any?) =
        NetworkPresenter.getNotifications(handler, {
            // Cleared before adding, so each load replaces the list rather than appending to it.
            items.clear()
            items += it.items
            onLoaded(PageLoadResult.Success(it.size(), it.hasMoreItems()))
        }, { onError(it) })
}
