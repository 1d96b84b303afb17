/*
 * Carries a promotion card's texts, optional button actions and space, plus a busy flag. Taps and
 * changes reach callers only through the signal methods and markDirty, which run the matching
 * action via MNCallback.safeInvoke. markBusy and markIdle only flip the flag, so a caller must
 * call markDirty for the view to show the change.
 */
package com.syrino.android.features.content.shared

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.models.spaces.api.FlexSpace

/** A promotion card with two buttons; a card for a space ([flexSpace]) runs the space's join flow. */
class PromoCardModel(
    val leftButtonText: String = "",
    val rightButtonText: String = "",
    var onLeftButtonClick: MNAction? = null,
    var onRightButtonClick: MNAction? = null,
    var flexSpace: FlexSpace = FlexSpace()
) {
    private var busy = false

    /** Runs when the model changes in a way its view shows; the component sets it. */
    var onDirty: MNAction? = null

    fun signalLeftButtonClick() = MNCallback.safeInvoke(onLeftButtonClick)
    fun signalRightButtonClick() = MNCallback.safeInvoke(onRightButtonClick)

    /** True while a join (or what stands for it) is on its way: further taps are dropped. */
    fun isBusy() = busy
    fun markBusy() { busy = true }
    fun markIdle() { busy = false }

    fun markDirty() = MNCallback.safeInvoke(onDirty)
}
