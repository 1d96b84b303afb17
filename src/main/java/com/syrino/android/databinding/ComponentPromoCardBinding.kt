/*
 * Holds component_promo_card's root with a SpinnerButton on the left and a plain Button on the
 * right, both found by id in bind, which throws when either is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.syrino.android.R
import com.syrino.android.ui.views.SpinnerButton

/** The views of component_promo_card. */
class ComponentPromoCardBinding private constructor(private val root: View, val leftButton: SpinnerButton, val rightButton: Button) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) =
            ComponentPromoCardBinding(view, view.findViewById(R.id.left_button)!!, view.findViewById(R.id.right_button)!!)
    }
}
