package com.syrino.android.features.payments.components

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.media.DispatchConsumer
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler

/** Works out the tax of a breakdown through the API and keeps its calculating state. */
class PriceBreakdownDriver(val breakdownModel: PriceBreakdownModel) {
    fun setIsTaxBeingCalculated(calculating: Boolean) {
        breakdownModel.isTaxBeingCalculated = calculating
    }

    /** [onTaxIdChecked], when given, learns whether [taxId] was valid. */
    fun calculateTax(handler: SubscriptionHandler?, planId: Long, taxId: String?, onTaxIdChecked: MNConsumer<in Boolean>?) {
        setIsTaxBeingCalculated(true)
        NetworkPresenter.calculateTax(handler, planId, breakdownModel.subtotalCents, taxId, DispatchConsumer(this, onTaxIdChecked, 28)) {
            setIsTaxBeingCalculated(false)
            ToastUtil.showError(it)
        }
    }
}
