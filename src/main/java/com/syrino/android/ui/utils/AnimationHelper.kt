/*
 * Static view animations. Fades use ViewPropertyAnimator, height expansion uses a ValueAnimator,
 * and a shadow toggle uses translationZ. fadeInSetup must come before fadeIn, since fadeIn only
 * animates alpha toward 1 from its current value. fadeOut calls gone on the view once alpha
 * reaches 0.
 */
package com.syrino.android.ui.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.extensions.gone

/** View animations. */
object AnimationHelper {
    @JvmStatic fun fadeInSetup(view: View) = view.setAlpha(0f)

    @JvmStatic fun fadeIn(view: View) = view.animate().alpha(1f).start()

    @JvmStatic fun fadeOut(view: View) = view.animate().alpha(0f).withEndAction { view.gone() }.start()

    /** Shows [view] by growing its height from zero to its natural height, then runs [onExpanded]. */
    @JvmStatic
    fun expandView(view: View, onExpanded: MNAction?) {
        // Measuring against the parent's exact width makes wrapping text report its real height. A
        // parent not yet laid out has width 0, and the measure then falls back to unlimited width.
        val width = (view.parent as? View)?.width ?: 0
        view.measure(
            if (width > 0) View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) else View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED,
        )
        val target = view.measuredHeight
        // The height drops to 0 before the view turns visible, so it never flashes at full height.
        // Without layout params, the view only becomes visible and the animation changes nothing.
        view.layoutParams?.height = 0
        view.visibility = View.VISIBLE
        ValueAnimator.ofInt(0, target).apply {
            duration = 250
            addUpdateListener {
                view.layoutParams?.height = it.animatedValue as Int
                view.requestLayout()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Setting WRAP_CONTENT at the end lets the view resize later: after growing
                    // from 0 to 150 px over 250 ms, it is no longer pinned at 150.
                    view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.requestLayout()
                    MNCallback.safeInvoke(onExpanded)
                }
            })
            start()
        }
    }

    @JvmStatic
    fun applySunkEdge(view: View, sunk: Boolean) {
        // Z is elevation plus translationZ. An elevation of 4 dp with sunk set gives Z 0, so no
        // shadow shows.
        view.translationZ = if (sunk) -view.elevation else 0f
    }
}
