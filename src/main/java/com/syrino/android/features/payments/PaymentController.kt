package com.syrino.android.features.payments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.payments.screens.PlanAboutFragment
import com.syrino.android.models.utils.ToastUtil

object PaymentController {
    fun launchPlanInfo(bundleId: Long, onDone: MNAction) = NetworkPresenter.getBundle(null, bundleId, null, {
        PlanAboutFragment.create(it).show()
        onDone.run()
    }, {
        ToastUtil.showError(it)
        onDone.run()
    })
}
