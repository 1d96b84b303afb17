package com.syrino.android.features.welcomechecklist.models.data

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The new member's welcome checklist, empty until fetched. */
class WelcomeChecklist {
    val items = mutableListOf<WelcomeChecklistItem>()

    fun isEmpty() = items.isEmpty()

    fun fetchProgress(handler: SubscriptionHandler) = NetworkPresenter.getWelcomeChecklist(handler, { items += it.items }, ToastUtil::showError)
}
