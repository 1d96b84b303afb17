/*
 * Holds a price in cents and the tax data set on it later. Once set, the tax data cannot be
 * cleared.
 */
package com.syrino.android.features.payments.components

import com.syrino.android.data.json.finance.TaxData

/** A price and the tax on it, as the breakdown shows them. */
class PriceBreakdownModel(var subtotalCents: Int = 0) {
    var taxData: TaxData? = null
        private set
    var isTaxBeingCalculated = false

    /**
     * A subtotal of 1000 with 80 in tax gives 1080. Without tax data the total is the subtotal
     * alone.
     */
    val totalCents get() = subtotalCents + (taxData?.taxCents ?: 0)

    fun setTaxData(data: TaxData) {
        taxData = data
    }
}
