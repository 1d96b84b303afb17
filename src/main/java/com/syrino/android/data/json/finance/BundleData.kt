/*
 * A bundle of plans; open, so PurchasedBundleData can extend it.
 */
package com.syrino.android.data.json.finance

import com.syrino.android.app.models.spaces.api.FlexSpace

/** A bundle of plans that open a space. */
open class BundleData(
    val id: Long = 0,
    val name: String = "",
    val plans: List<PlanData> = emptyList(),
    /** The space the bundle opens. */
    val associatedSpace: FlexSpace? = null,
    val archivedAt: String = "",
    val profileQuestions: List<String> = emptyList()
) {
    /**
     * True when any plan is multiple; a bundle with no plans, or with only single ones, is not.
     */
    val isMultiProductBundle get() = plans.any { it.bundleType == PlanData.BUNDLE_MULTIPLE }
}
