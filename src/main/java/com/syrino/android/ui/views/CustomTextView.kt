/*
 * Two text views: one renders an HTML string in compact mode, the other shows a title with an
 * optional end icon and a start spinner.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView

/** The app's text view. */
class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /** Shows [html] with its markup rendered. */
    fun setTextAsHtml(html: String) {
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }
}

class StickyToastView(context: Context) : AppCompatTextView(context) {
    fun setStyle(style: Int) = setTextAppearance(style)

    fun setTitle(title: CharSequence) {
        text = title
    }

    fun setRightIcon(iconRes: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, iconRes, 0)

    /**
     * Resource id 0 means no drawable, so this empties the end slot.
     */
    fun clearRightIcon() = setRightIcon(0)

    /**
     * The spinner comes from a new, unattached ProgressBar on each call; index 2 is the end slot,
     * passed back so the right icon survives the toggle.
     */
    fun toggleSpinner(show: Boolean) =
        setCompoundDrawablesRelativeWithIntrinsicBounds(ProgressBar(context).indeterminateDrawable.takeIf { show }, null, compoundDrawablesRelative[2], null)
}
