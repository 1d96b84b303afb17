/*
 * Stacks three children in a FrameLayout, drawn in the order they are added: the pulse at the
 * bottom, the icon centred over it, and the badge in the top-end corner on top. render reapplies
 * every part from a BottomNavigationTab (visibility, icon size and image, badge and coach mark),
 * so each call must pass the tab's full current state.
 */
package com.syrino.android.features.bottomtabs.views

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.lambda.DispatchingLambda
import com.syrino.android.R
import com.syrino.android.app.navigation.bottom.BottomNavigationTab
import com.syrino.android.app.navigation.bottom.BottomNavigationTab.IndicatorStyle
import pl.bclogic.pulsator4droid.library.PulsatorLayout

/** The view of a bottom tab: its icon, a count badge and the coach-mark pulse behind the icon. */
class BottomTabView(context: Context) : FrameLayout(context) {
    val pulse = PulsatorLayout(context).apply { setBackgroundResource(R.drawable.coachmark_pulse) }
    val icon = ImageView(context)
    val indicator = TextView(context).apply { setBackgroundResource(R.drawable.tab_badge) }

    /** The image URL the icon shows, for tabs that show a remote image. */
    var iconUrl: String? = null
        private set

    init {
        // The pulse area is twice the icon dimension, so a 24px icon gets a 48px pulse square
        // centred behind it.
        val size = resources.getDimensionPixelSize(R.dimen.bottom_tab_icon_size) * 2
        addView(pulse, LayoutParams(size, size, Gravity.CENTER))
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    fun render(tab: BottomNavigationTab) {
        visibility = if (tab.isVisible) VISIBLE else GONE
        val size = resources.getDimensionPixelSize(tab.iconSizeResId)
        icon.layoutParams = LayoutParams(size, size, Gravity.CENTER)
        iconUrl = tab.iconUrl
        // A resource id of 0 means none, so the placeholder drawable shows.
        icon.setImageResource(tab.iconDrawableResId.takeIf { it != 0 } ?: R.drawable.ic_tab_placeholder)
        when (val style = tab.indicatorStyle) {
            is IndicatorStyle.NONE -> indicator.visibility = GONE
            is IndicatorStyle.COUNT -> {
                indicator.visibility = VISIBLE
                val digits = style.count.toString()
                // Counts longer than maxDigits collapse to nines plus a plus sign: count 150 with
                // maxDigits 2 shows 99+, while count 42 shows 42.
                indicator.text = if (digits.length > style.maxDigits) "9".repeat(style.maxDigits) + "+" else digits
            }
        }
        pulse.visibility = if (tab.showCoachmark) VISIBLE else GONE
        // A shown coach mark hands the pulse to DispatchingLambda; a hidden one stops the pulse as
        // well as hiding it.
        if (tab.showCoachmark) DispatchingLambda(16)(pulse) else pulse.stop()
    }
}
