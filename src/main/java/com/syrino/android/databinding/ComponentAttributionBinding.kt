/*
 * Holds the root of component_attribution and four child views found by id in bind. Every lookup
 * is forced non-null, so a layout lacking any of avatar, title, subtitle or more_menu_button fails
 * in bind rather than on first use.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R
import com.syrino.android.ui.views.AvatarView

/** The views of component_attribution. */
class ComponentAttributionBinding private constructor(
    private val root: View,
    val avatar: AvatarView,
    val title: TextView,
    val subtitle: TextView,
    val moreMenuButton: View
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentAttributionBinding(
            view, view.findViewById(R.id.avatar)!!, view.findViewById(R.id.title)!!,
            view.findViewById(R.id.subtitle)!!, view.findViewById(R.id.more_menu_button)!!
        )
    }
}
