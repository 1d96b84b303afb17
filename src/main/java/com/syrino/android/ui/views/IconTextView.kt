/*
 * Holds an icon and a label in one horizontal LinearLayout; setTextPosition reorders the same two
 * views, while the other setters change one of them in place.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** An icon beside a text, the text before or after it. */
class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val icon = ImageView(context)
    val label = TextView(context)

    init {
        addView(icon)
        addView(label)
    }

    fun setIcon(resId: Int) = icon.setImageResource(resId)

    /** Icon size in dp. */
    fun setIconSize(sizeDp: Int) {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat(), resources.displayMetrics).toInt()
        // Fresh params replace the old ones, dropping any margins set on the icon before.
        icon.layoutParams = LayoutParams(px, px)
    }

    fun setIconColor(color: Int) = icon.setColorFilter(color)

    fun setText(text: String) {
        label.text = text
    }

    /**
     * The cast holds because label got LinearLayout params when first added; setTextPosition
     * re-adds the same view with those params, so the margin survives a reorder.
     */
    fun setTextIconMarginRes(resId: Int) {
        (label.layoutParams as LayoutParams).marginStart = resources.getDimensionPixelSize(resId)
    }

    /** 0 puts the text before the icon, 1 after it. */
    fun setTextPosition(position: Int) {
        // Any value but 0 puts the icon first, so 2 acts like 1.
        removeAllViews()
        if (position == 0) addView(label) else addView(icon)
        if (position == 0) addView(icon) else addView(label)
    }

    fun setTextStyle(styleRes: Int) = label.setTextAppearance(styleRes)

    fun setOverrideTextColor(color: Int) = label.setTextColor(color)
}
