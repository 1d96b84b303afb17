/*
 * Shows a product's two prices in an inflated row. Each render hands the left and right price
 * views to a ProductPriceTextUpdater built for this component, with 0 for the left and 1 for the
 * right. Both views are therefore set again whenever the component renders.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.callbacks2.ComponentBindingSupplier
import app.callbacks2.ProductPriceTextUpdater
import com.syrino.android.R
import com.syrino.android.databinding.ComponentProductListItemPriceBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The price row of a product: a left and a right price. */
class ProductListItemPriceComponent(context: Context, override val model: ProductListItemPriceModel) :
    BaseComponent<ProductListItemPriceModel>(context) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(ComponentBindingSupplier(this, 4) as () -> ComponentProductListItemPriceBinding)

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_product_list_item_price, null, false)

    override fun render() {
        ProductPriceTextUpdater(this, 0)(binding.leftPrice)
        ProductPriceTextUpdater(this, 1)(binding.rightPrice)
    }
}
