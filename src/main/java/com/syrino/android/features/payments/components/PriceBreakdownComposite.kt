/*
 * Renders two payment text views, the price breakdown line and a bundle card, each a plain
 * TextView built in code. Models are read on render, so a change shows only when the component
 * redraws.
 */
package com.syrino.android.features.payments.components

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.ComponentModel
import java.util.Locale
/** Shows a breakdown's total, or that its tax is being worked out. */
class PriceBreakdownComposite(context: Context, override val model: PriceBreakdownModel) : BaseComponent<PriceBreakdownModel>(context) {
    override fun onCreateView(): View = TextView(viewContext)

    /**
     * While tax is being calculated the total is hidden. Otherwise cents become a two-decimal
     * amount with a dot as set by Locale.US, so 1999 shows as 19.99.
     */
    override fun render() {
        (rootView as TextView).text = if (model.isTaxBeingCalculated) viewContext.getString(R.string.calculating_tax)
            else viewContext.getString(R.string.price_total, String.format(Locale.US, "%.2f", model.totalCents / 100.0))
    }
}

class BundleCardModel : ComponentModel() {
    var bundle = BundleData()
    var fadeIn = false

    /**
     * Replaces the bundle without marking the model dirty.
     */
    fun populateFromBundle(bundle: BundleData) {
        this.bundle = bundle
    }

    fun markDirty(fadeIn: Boolean) {
        this.fadeIn = fadeIn
        markDirty()
    }
}

class BundleCardComponent(context: Context, override val model: BundleCardModel = BundleCardModel()) : BaseComponent<BundleCardModel>(context) {
    override fun onCreateView(): View = TextView(viewContext)

    override fun render() {
        (rootView as TextView).text = model.bundle.name
        // fadeIn stays set after rendering, so every later render fades in again until
        // markDirty(false) is called.
        if (model.fadeIn) rootView.apply { alpha = 0f }.animate().alpha(1f)
    }
}
