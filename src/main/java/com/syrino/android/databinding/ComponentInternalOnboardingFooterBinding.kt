/*
 * Treats the bound view itself as both the root and the action button layout, and finds
 * action_button inside it, throwing in bind when that id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

class ComponentInternalOnboardingFooterBinding private constructor(val actionButtonLayout: View, val actionButton: Button) : ViewBinding {
    override fun getRoot() = actionButtonLayout

    companion object {
        @JvmStatic fun bind(view: View) = ComponentInternalOnboardingFooterBinding(view, view.findViewById(R.id.action_button)!!)
    }
}
