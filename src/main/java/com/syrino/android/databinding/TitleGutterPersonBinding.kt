/*
 * Holds title_gutter_person's root with its gutter_avatar AvatarView and gutter_name text view,
 * both found by id in bind, which throws right away when either is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R
import com.syrino.android.ui.views.AvatarView

/** The views of title_gutter_person. */
class TitleGutterPersonBinding private constructor(
    private val root: View,
    val avatar: AvatarView,
    val name: TextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = TitleGutterPersonBinding(view, view.findViewById(R.id.gutter_avatar)!!, view.findViewById(R.id.gutter_name)!!)
    }
}
