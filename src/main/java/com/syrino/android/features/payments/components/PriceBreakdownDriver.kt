/*
 * Flags a breakdown's tax as being calculated by writing straight into its model.
 */
package com.syrino.android.features.payments.components

/** Keeps whether a breakdown's tax is being worked out. */
class PriceBreakdownDriver(val breakdownModel: PriceBreakdownModel) {
    fun setIsTaxBeingCalculated(calculating: Boolean) {
        breakdownModel.isTaxBeingCalculated = calculating
    }
}
