/*
 * Pairs each named text style with its Android style resource.
 */
package com.syrino.android.data.constants

import com.syrino.android.R

/** The app's text styles. */
enum class TextStyle(val styleRes: Int) {
    TEXT_STYLE_3_GREY_7_REGULAR(R.style.TextStyle3Grey7Regular)
}
