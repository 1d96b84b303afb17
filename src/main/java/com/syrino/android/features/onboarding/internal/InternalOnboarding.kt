/*
 * Keeps the shared state of onboarding inside a network in one object: one navigator, the
 * membership status, the payment info and the access-request questions. Java callers reach them
 * through the @JvmStatic getters. launchOnboarding ties them together. It records the bundle,
 * restarts the navigator on the membership-status flow, and pays through Billing. Once the payment
 * goes through, it has the API record the plan. The source button stays busy until the outcome is
 * known.
 */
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
    @get:JvmName("paymentInfo") val paymentInfo = InternalPaymentInfo()

    private val requestAccess = RequestAccess()

    @JvmStatic fun getNavigator() = navigator

    /** Pays [plan] through billing, [source] busy meanwhile; [callback] runs once the API has the purchase. */
    fun launchOnboarding(source: NavigationButtonComponent, scope: CoroutineScope, bundle: BundleData, plan: PlanData, callback: MNAction) = scope.launch {
        // Only an unpaid purchase or an API error returns this button to idle here. On success,
        // callback runs while the button is still busy.
        val button = source.model.apply { markBusy() }
        paymentInfo.bundle = bundle
        // Sets the step back to 0 before payment, so the flow starts at its first step whatever
        // ran before.
        navigator.beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
        Billing.purchase("plan_${plan.id}", plan.priceCents) { paid ->
            if (paid) NetworkPresenter.purchasePlan(null, plan.id, plan.priceCents, { callback.run() }, { button.markIdle(); ToastUtil.showError(it) })
            else button.markIdle().also { ToastUtil.showWarning(R.string.purchase_not_completed) }
        }
    }

    @JvmStatic fun getPaymentInfo() = paymentInfo

    @JvmStatic fun getRequestAccess() = requestAccess

    class RequestAccess {
        var questions: List<String> = emptyList()
            private set

        fun setQuestions(questions: List<String>) {
            this.questions = questions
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
            // The step never goes below 0: goBack at step 0 leaves it at 0.
            if (step > 0) step--
        }
    }
}
