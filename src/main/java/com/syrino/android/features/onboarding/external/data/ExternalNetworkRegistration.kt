package com.syrino.android.features.onboarding.external.data

import app.dispatch.CaseConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.models.utils.ToastUtil

/** The network a creator is setting up: its name and the categories it may be in. */
class ExternalNetworkRegistration {
    var name = ""
    val selectableCategories = mutableListOf<SelectableCategory>()

    /** Fetches the categories on offer; then [onLoaded] runs. */
    fun loadCategories(onLoaded: MNAction?) = NetworkPresenter.getOnboardingData(CaseConsumer(this, onLoaded, 12), ToastUtil::showError)
}
