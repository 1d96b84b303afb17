/*
 * Holds component_plan_link_small_attachment's root with its link_title and link_url text views,
 * both found by id once in bind, which throws at once if either id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of component_plan_link_small_attachment. */
class ComponentPlanLinkSmallAttachmentBinding private constructor(
    private val root: View,
    val linkTitle: TextView,
    val linkUrl: TextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentPlanLinkSmallAttachmentBinding(view, view.findViewById(R.id.link_title)!!, view.findViewById(R.id.link_url)!!)
    }
}
