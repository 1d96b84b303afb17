/*
 * showSpinner keeps isSpinning, the enabled state, the start drawable and its animation in step.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton

/** A button that can show a spinner beside its text while its work runs; it takes no taps meanwhile. */
class SpinnerButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    /**
     * Taken from a ProgressBar that is never attached; the same drawable serves every show.
     */
    private val spinner = ProgressBar(context).indeterminateDrawable

    var isSpinning = false
        private set

    @JvmOverloads
    fun showSpinner(show: Boolean = true) {
        isSpinning = show
        isEnabled = !show
        // All four compound slots are written, so other compound drawables are cleared both when
        // showing and when hiding.
        setCompoundDrawablesRelativeWithIntrinsicBounds(if (show) spinner else null, null, null, null)
        (spinner as? Animatable)?.run { if (show) start() else stop() }
    }
}
