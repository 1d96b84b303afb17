/*
 * Holds title_gutter_avatar's root and the AvatarView with id gutter_avatar, found once in bind,
 * which throws right away when that id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.syrino.android.R
import com.syrino.android.ui.views.AvatarView

/** The views of title_gutter_avatar. */
class TitleGutterAvatarBinding private constructor(
    private val root: View,
    val avatar: AvatarView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = TitleGutterAvatarBinding(view, view.findViewById(R.id.gutter_avatar)!!)
    }
}
