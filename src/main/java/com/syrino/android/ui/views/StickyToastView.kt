package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/** A toast that stays over a list: its title, with a spinner before it and an icon after. */
class StickyToastView(context: Context) : AppCompatTextView(context) {
    private val spinner = ProgressBar(context).indeterminateDrawable

    fun setStyle(style: Int) = setTextAppearance(style)

    fun setTitle(title: CharSequence) {
        text = title
    }

    fun setRightIcon(iconRes: Int) = setIcons(compoundDrawablesRelative[0], ContextCompat.getDrawable(context, iconRes))

    fun clearRightIcon() = setIcons(compoundDrawablesRelative[0], null)

    fun toggleSpinner(show: Boolean) = setIcons(spinner.takeIf { show }, compoundDrawablesRelative[2])

    private fun setIcons(start: Drawable?, end: Drawable?) = setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null)
}
