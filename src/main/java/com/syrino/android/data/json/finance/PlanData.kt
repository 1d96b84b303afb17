/*
 * A plan with its price in cents and its bundle type.
 */
package com.syrino.android.data.json.finance

/** A plan members buy to enter a space; it belongs to the bundle [bundleId]. */
class PlanData(
    val id: Long = 0,
    val bundleId: Long = 0,
    val name: String = "",
    /** "single" when the bundle holds this plan only, "multiple" when it offers several. */
    val bundleType: String = BUNDLE_SINGLE,
    val priceCents: Int = 0,
    private val tokenGated: Boolean = false
) {
    /**
     * Paid means above zero cents, so 0 counts as free; isNotPaid is its exact opposite.
     */
    fun isPaid() = priceCents > 0
    fun isNotPaid() = !isPaid()

    /** Bought with a token in a wallet, which the app can't do. */
    fun isTokenGated() = tokenGated

    companion object {
        /**
         * BundleData.isMultiProductBundle compares bundleType against BUNDLE_MULTIPLE.
         */
        const val BUNDLE_SINGLE = "single"
        const val BUNDLE_MULTIPLE = "multiple"
    }
}
