/*
 * Holds title_gutter_text's root and its gutter_text view, found once in bind, which throws at
 * once when that id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of title_gutter_text. */
class TitleGutterTextBinding private constructor(
    private val root: View,
    val text: TextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = TitleGutterTextBinding(view, view.findViewById(R.id.gutter_text)!!)
    }
}
