/*
 * Starts plan flows from anywhere. launchPlanInfo fetches a bundle and opens its about screen.
 * buyBundle pays for one of a bundle's plans through Billing, then has the API record the
 * purchase.
 */
package com.syrino.android.features.payments

import billing.Billing
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.features.payments.screens.PlanAboutFragment
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler

object PaymentController {
    /**
     * onDone runs on success and on failure alike, so a caller's waiting state always ends.
     */
    fun launchPlanInfo(bundleId: Long, onDone: MNAction) = NetworkPresenter.getBundle(null, bundleId, null, {
        PlanAboutFragment.create(it).show()
        onDone.run()
    }, {
        ToastUtil.showError(it)
        onDone.run()
    })

    fun buyBundle(handler: SubscriptionHandler?, bundle: BundleData, planId: Long, wallet: Wallet?, onSuccess: MNAction, onError: MNConsumer<in CommandError>) {
        // Throws NoSuchElementException when planId is not among bundle.plans.
        val cents = bundle.plans.first { it.id == planId }.priceCents
        // An unpaid purchase reaches onError as a CommandError with code 402, so callers handle
        // both kinds of failure in one place.
        Billing.purchase("plan_$planId", cents) { paid ->
            if (paid) NetworkPresenter.purchasePlan(handler, planId, cents, { onSuccess.run() }, onError)
            else onError.accept(CommandError(MBApplication.context.getString(R.string.purchase_not_completed), 402))
        }
    }
}
