/*
 * Holds title_gutter_badge's root and its gutter_badge_count text view, found once in bind, which
 * throws at once when that id is missing.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

/** The views of title_gutter_badge. */
class TitleGutterBadgeBinding private constructor(
    private val root: View,
    val badgeCount: TextView
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = TitleGutterBadgeBinding(view, view.findViewById(R.id.gutter_badge_count)!!)
    }
}
