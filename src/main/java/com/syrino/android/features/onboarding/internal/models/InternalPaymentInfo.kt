package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.data.json.finance.BundleData

/** What the member picked to pay for during onboarding. */
class InternalPaymentInfo {
    var bundle = BundleData()
}
