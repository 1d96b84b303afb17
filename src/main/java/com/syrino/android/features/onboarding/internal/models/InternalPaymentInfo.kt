/*
 * Holds the bundle and plan picked for payment. Both start as empty objects and are never null.
 */
package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData

/** What the member picked to pay for during onboarding. */
class InternalPaymentInfo {
    var bundle = BundleData()
    var plan = PlanData()
}
