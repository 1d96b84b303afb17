/*
 * Membership status from the API. isEmpty reports true whenever planId is 0, its default.
 */
package com.syrino.android.features.onboarding.internal.models.rest.response

import com.syrino.android.data.json.finance.BundleData

class InternalMembershipStatusData(val planId: Long = 0, val bundle: BundleData = BundleData()) {
    fun isEmpty() = planId == 0L
}
