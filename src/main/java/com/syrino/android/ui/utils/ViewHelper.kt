/*
 * Sets each given view visible, skipping null entries without error.
 */
package com.syrino.android.ui.utils

import android.view.View

/** Small view changes. */
object ViewHelper {
    @JvmStatic
    fun showViews(vararg views: View?) = views.forEach { it?.visibility = View.VISIBLE }
}
