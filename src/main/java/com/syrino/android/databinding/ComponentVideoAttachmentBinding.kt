/*
 * Holds component_video_attachment's root with its thumbnail and remove-button images, both found
 * by id in bind, which throws right away when either id is missing from the tree.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of component_video_attachment. */
class ComponentVideoAttachmentBinding private constructor(
    private val root: View,
    val thumbnail: ImageView,
    val removeButton: ImageView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentVideoAttachmentBinding(view, view.findViewById(R.id.thumbnail)!!, view.findViewById(R.id.remove_button)!!)
    }
}
