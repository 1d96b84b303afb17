/*
 * Holds title_gutter_button's root and its gutter_button Button, found once in bind, which throws
 * at once when that id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of title_gutter_button. */
class TitleGutterButtonBinding private constructor(
    private val root: View,
    val button: Button
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = TitleGutterButtonBinding(view, view.findViewById(R.id.gutter_button)!!)
    }
}
