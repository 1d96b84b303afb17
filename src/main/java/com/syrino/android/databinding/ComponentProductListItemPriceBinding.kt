/*
 * Holds component_product_list_item_price's root with its left and right CustomTextView prices,
 * both found by id in bind; each lookup is forced non-null, so a missing id fails during bind.
 */
package com.syrino.android.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.syrino.android.R
import com.syrino.android.ui.views.CustomTextView

/** The views of component_product_list_item_price. */
class ComponentProductListItemPriceBinding private constructor(
    private val root: View,
    val leftPrice: CustomTextView,
    val rightPrice: CustomTextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) =
            ComponentProductListItemPriceBinding(view, view.findViewById(R.id.left_price)!!, view.findViewById(R.id.right_price)!!)
    }
}
