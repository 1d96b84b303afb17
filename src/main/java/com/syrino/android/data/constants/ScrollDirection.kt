/*
 * Treats only the left and right focus directions as horizontal.
 */
package com.syrino.android.data.constants

import android.view.View

object ScrollDirection {
    @JvmStatic fun isHorizontal(direction: Int) = direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT
}
