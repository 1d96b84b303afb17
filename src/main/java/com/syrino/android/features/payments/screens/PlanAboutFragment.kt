/*
 * Builds the bundle about screen. create sets the bundle on a new fragment before it is shown.
 */
package com.syrino.android.features.payments.screens

import com.syrino.android.data.json.finance.BundleData

/** The about screen of a bundle of plans. */
class PlanAboutFragment : BaseAboutPlanFragment() {
    companion object {
        @JvmStatic fun create(bundle: BundleData) = PlanAboutFragment().also { it.bundle = bundle }
    }
}
