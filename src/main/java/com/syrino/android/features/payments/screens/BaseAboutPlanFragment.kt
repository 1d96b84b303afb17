/*
 * Gives the plan-selling screens their bundle and their buy flow. A buy click raises isPurchasing,
 * pays the breakdown's total through Billing and, once paid, has the API record the plan. Every
 * outcome lowers isPurchasing again, so shouldDisableBuy reflects whether a purchase is in flight.
 */
package com.syrino.android.features.payments.screens

import app.actions.ClickDispatcher
import billing.Billing
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.payments.components.PriceBreakdownModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.fragments.MBFragment

/** The base of the screens that sell a plan: the bundle on offer and the buy flow. */
open class BaseAboutPlanFragment : MBFragment() {
    var bundle = BundleData()

    var isPurchasing = false
        private set

    /** Buying waits while a purchase is under way. */
    open fun shouldDisableBuy() = isPurchasing

    /** Pays the breakdown's total through billing; once paid, the API records the purchase. */
    fun onBuyButtonClicked(breakdown: PriceBreakdownModel, plan: PlanData) {
        // Raised before Billing starts, so a second click already sees shouldDisableBuy return
        // true.
        isPurchasing = true
        Billing.purchase("plan_${plan.id}", breakdown.totalCents) { paid ->
            if (!paid) {
                isPurchasing = false
                ToastUtil.showWarning(R.string.purchase_not_completed)
            } else {
                // The amount charged and the amount recorded are the same total, tax included.
                NetworkPresenter.purchasePlan(this, plan.id, breakdown.totalCents, {
                    isPurchasing = false
                    ToastUtil.showDefault(R.string.purchase_completed)
                }, { error ->
                    isPurchasing = false
                    // API errors go to ClickDispatcher rather than to a toast.
                    ClickDispatcher(9).accept(error)
                })
            }
        }
    }
}

class ExternalPlanAboutFragment : BaseAboutPlanFragment()
