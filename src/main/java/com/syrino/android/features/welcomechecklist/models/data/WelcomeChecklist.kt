/*
 * Fetching goes through NetworkPresenter with a DispatchConsumer of kind 13 that holds this
 * checklist and onFetched. onChecklistFetched is the step that appends the fetched items and
 * passes the checklist on. Errors are shown as a toast.
 */
package com.syrino.android.features.welcomechecklist.models.data

import app.consumers2.DispatchConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.welcomechecklist.models.json.data.WelcomeChecklistData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The new member's welcome checklist, empty until fetched. */
class WelcomeChecklist {
    val items = mutableListOf<WelcomeChecklistItem>()

    fun isEmpty() = items.isEmpty()

    fun fetchProgress(handler: SubscriptionHandler, onFetched: MNConsumer<Any?> = MNConsumer {}) =
        NetworkPresenter.getWelcomeChecklist(handler, DispatchConsumer(this, onFetched, 13), ToastUtil::showError)

    companion object {
        @JvmStatic fun onChecklistFetched(checklist: WelcomeChecklist, consumer: MNConsumer<Any?>, data: WelcomeChecklistData) {
            // Appends, so a second fetch adds its items after those already held.
            checklist.items += data.items
            consumer.accept(checklist)
        }
    }
}
