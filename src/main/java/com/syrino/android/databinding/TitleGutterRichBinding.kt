/*
 * Holds title_gutter_rich's root and its gutter_rich_text view, found once in bind, which throws
 * at once when that id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of title_gutter_rich. */
class TitleGutterRichBinding private constructor(
    private val root: View,
    val richText: TextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = TitleGutterRichBinding(view, view.findViewById(R.id.gutter_rich_text)!!)
    }
}
