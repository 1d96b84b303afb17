/*
 * Holds title_gutter_icon's root and its gutter_icon ImageView, found once in bind, which throws
 * at once when that id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of title_gutter_icon. */
class TitleGutterIconBinding private constructor(
    private val root: View,
    val icon: ImageView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = TitleGutterIconBinding(view, view.findViewById(R.id.gutter_icon)!!)
    }
}
