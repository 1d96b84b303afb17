package com.syrino.android.features.content.shared

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback

/** A promotion card with two buttons. */
class PromoCardModel(
    val leftButtonText: String = "",
    val rightButtonText: String = "",
    var onLeftButtonClick: MNAction? = null,
    var onRightButtonClick: MNAction? = null
) {
    fun signalLeftButtonClick() = MNCallback.safeInvoke(onLeftButtonClick)
    fun signalRightButtonClick() = MNCallback.safeInvoke(onRightButtonClick)
}
