/*
 * Pops up a view in an AlertDialog and fades it away. show builds and shows the dialog, then posts
 * b(this, it, 16) to the content view. Once started, the ValueAnimator subclass drives rootView's
 * alpha from 1 to 0 over the overlay's duration and dismisses the dialog when it ends.
 */
package com.syrino.android.ui.overlays

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.view.View
import androidx.core.animation.doOnEnd
import com.facebook.appevents.ondeviceprocessing.b

/** Shows [content] in a dialog that fades out over [durationMillis] and closes. */
class ComponentOverlay(val content: View, val durationMillis: Long) {
    fun show(): AlertDialog = AlertDialog.Builder(content.context).setView(content).show().also { content.post(b(this, it, 16)) }
}

class `ComponentOverlay$show$1$1$1$1$1`(dialog: AlertDialog, overlay: ComponentOverlay, rootView: View) : ValueAnimator() {
    init {
        setFloatValues(1f, 0f)
        duration = overlay.durationMillis
        addUpdateListener { rootView.alpha = it.animatedValue as Float }
        doOnEnd { dialog.dismiss() }
    }
}
