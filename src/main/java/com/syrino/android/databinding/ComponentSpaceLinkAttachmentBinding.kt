/*
 * Holds component_space_link_attachment's root and its link_title and link_url text views, found
 * by id once in bind, which throws when either id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of component_space_link_attachment. */
class ComponentSpaceLinkAttachmentBinding private constructor(
    private val root: View,
    val linkTitle: TextView,
    val linkUrl: TextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentSpaceLinkAttachmentBinding(view, view.findViewById(R.id.link_title)!!, view.findViewById(R.id.link_url)!!)
    }
}
