/*
 * Holds title_gutter_toggle's root and its gutter_toggle, any CompoundButton such as a switch or
 * checkbox, found once in bind, which throws when the id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of title_gutter_toggle. */
class TitleGutterToggleBinding private constructor(
    private val root: View,
    val toggle: CompoundButton
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = TitleGutterToggleBinding(view, view.findViewById(R.id.gutter_toggle)!!)
    }
}
