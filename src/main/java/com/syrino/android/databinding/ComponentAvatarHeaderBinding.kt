/*
 * Holds component_avatar_header's root with its AvatarView and title text, both found by id in
 * bind; the lookups are forced non-null, so a missing id fails inside bind itself.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R
import com.syrino.android.ui.views.AvatarView

/** The views of component_avatar_header. */
class ComponentAvatarHeaderBinding private constructor(
    private val root: View,
    val avatar: AvatarView,
    val title: TextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentAvatarHeaderBinding(view, view.findViewById(R.id.avatar)!!, view.findViewById(R.id.title)!!)
    }
}
