package com.syrino.android.features.onboarding.internal

import billing.Billing
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.NavigationButtonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.InternalPaymentInfo
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

/** Onboarding of a member inside a network. */
object InternalOnboarding {
    private val navigator = Navigator()

    /** The member's membership as onboarding sees it. */
    val membershipStatus = InternalMembershipStatus()

    /** What the member is paying for. */
    val paymentInfo = InternalPaymentInfo()

    @JvmStatic fun getNavigator() = navigator

    /**
     * Starts the membership flow for [plan] of [bundle] in [scope], from [source] (busy meanwhile): the
     * plan is paid through billing, and once the API has the purchase, [callback] runs.
     */
    fun launchOnboarding(source: NavigationButtonComponent, scope: CoroutineScope, bundle: BundleData, plan: PlanData, callback: MNAction) = scope.launch {
        source.model.markBusy()
        paymentInfo.bundle = bundle
        navigator.beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
        Billing.purchase("plan_${plan.id}", plan.priceCents) { paid ->
            if (!paid) {
                source.model.markIdle()
                ToastUtil.showWarning(R.string.purchase_not_completed)
            } else NetworkPresenter.purchasePlan(null, plan.id, plan.priceCents, { callback.run() }, {
                source.model.markIdle()
                ToastUtil.showError(it)
            })
        }
    }

    /** Runs one onboarding flow at a time, and knows which step of it is on screen. */
    class Navigator {
        var strategy: InternalOnboardingStrategy? = null
            private set
        var step = 0
            private set

        fun beginStrategy(strategy: InternalOnboardingStrategy) {
            this.strategy = strategy
            step = 0
        }

        fun beginCompletion() = beginStrategy(InternalOnboardingStrategy.COMPLETION)

        fun goForward() {
            step++
        }

        fun goBack() {
            if (step > 0) step--
        }
    }
}
