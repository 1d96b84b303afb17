/*
 * Holds what an in-app plan screen shows for a space: its plans, a presence filter id and an
 * optional secondary button.
 */
package com.syrino.android.features.payments.screens

import billing.Billing
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.constants.ButtonStyle
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.ui.fragments.MBFragment

/** About a plan bought inside the app, for a [space]; [presenceFilterID] picks the plan's members. */
class InternalPlanAboutFragment : MBFragment() {
    var space = Space()
    var presenceFilterID: String? = null
    var plans = emptyList<PlanData>()
    var hasSecondaryButton = false
    var secondaryButton: Pair<Int, ButtonStyle>? = null

    /**
     * True when Billing reports any plan's plan_<id> product as bought, the same id the buy flows
     * use. False when there are no plans.
     */
    val isAlreadyPurchased get() = plans.any { Billing.isPurchased("plan_${it.id}") }

    fun setSecondaryButton(textRes: Int, style: ButtonStyle = ButtonStyle.PRIMARY) {
        secondaryButton = textRes to style
    }
}
