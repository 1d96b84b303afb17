/*
 * Gives typed access to component_action_bar's root and delete button; bind looks the button up
 * once and throws at once if the id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of component_action_bar. */
class ComponentActionBarBinding private constructor(private val root: View, val deleteButton: Button) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentActionBarBinding(view, view.findViewById(R.id.delete_button)!!)
    }
}
