/*
 * Holds component_link_edit's root with its link title and URL inputs and its remove button, all
 * looked up by id in bind; any missing id throws there, so callers never see null fields.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of component_link_edit. */
class ComponentLinkEditBinding private constructor(
    private val root: View,
    val linkTitleInput: EditText,
    val linkUrlInput: EditText,
    val removeButton: ImageView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentLinkEditBinding(view, view.findViewById(R.id.link_title_input)!!, view.findViewById(R.id.link_url_input)!!, view.findViewById(R.id.remove_button)!!)
    }
}
