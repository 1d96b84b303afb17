/*
 * Pairs component_dynamic_title_header's root with its title and subtitle text views, looked up by
 * id once in bind, which throws when either id is absent from the view tree.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of component_dynamic_title_header. */
class ComponentDynamicTitleHeaderBinding private constructor(
    private val root: View,
    val title: TextView,
    val subtitle: TextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentDynamicTitleHeaderBinding(view, view.findViewById(R.id.title)!!, view.findViewById(R.id.subtitle)!!)
    }
}
