/*
 * View helpers for visibility, margins, inflating and constraints. gone takes the view out of
 * layout rather than only hiding it, and the dark-theme check reads the app-wide configuration
 * instead of any view's.
 */
package com.syrino.android.extensions

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.syrino.android.contexts.MBApplication

val View.layoutInflater get() = LayoutInflater.from(context)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Shows the view and runs [onShow] on it, or hides it and runs [onHide]. */
fun <T : View> T.toggleVisibilityWithAction(show: Boolean, onShow: (T) -> Unit, onHide: (T) -> Unit) {
    if (show) {
        visible()
        onShow(this)
    } else {
        gone()
        onHide(this)
    }
}

/** Sets the margins given as dimension resources; the others stay. */
fun View.setMarginsRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // The cast throws when the view's layout params carry no margins.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // Null keeps the current value; otherwise the resource id becomes pixels, so a 16dp dimension
    // at density 2 gives 32.
    fun size(res: Int?, current: Int) = res?.let { resources.getDimensionPixelSize(it) } ?: current
    params.marginStart = size(start, params.marginStart)
    params.topMargin = size(top, params.topMargin)
    params.marginEnd = size(end, params.marginEnd)
    params.bottomMargin = size(bottom, params.bottomMargin)
    // Setting layoutParams again requests a layout, so the new margins take effect.
    layoutParams = params
}

/** [dark] while the app shows its dark theme, else [light]. */
fun <T> ifDarkLight(dark: T, light: T): T {
    // It reads the application context's configuration, so it needs no view and answers the same
    // for every screen.
    val night = MBApplication.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return if (night == Configuration.UI_MODE_NIGHT_YES) dark else light
}

/** Stretches [viewId] to the parent's top and bottom, [margin] px in. */
fun ConstraintSet.matchHeight(viewId: Int, margin: Int) {
    // Pinning both edges with equal margins centres the view vertically; with a 0dp height it
    // fills the parent less twice the margin, so 200 with margin 10 gives 180.
    connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin)
    connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin)
}
