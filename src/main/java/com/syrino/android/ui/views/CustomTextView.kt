package com.syrino.android.ui.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The app's text view. */
class CustomTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /** Shows [html] with its markup rendered. */
    fun setTextAsHtml(html: String) {
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }
}
