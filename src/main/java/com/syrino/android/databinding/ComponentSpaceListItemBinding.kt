/*
 * Holds component_space_list_item's root and its space_name text view, found by id once in bind,
 * which throws straight away when the id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of component_space_list_item. */
class ComponentSpaceListItemBinding private constructor(
    private val root: View,
    val spaceName: TextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentSpaceListItemBinding(view, view.findViewById(R.id.space_name)!!)
    }
}
