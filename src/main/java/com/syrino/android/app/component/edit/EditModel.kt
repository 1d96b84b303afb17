package com.syrino.android.app.component.edit

import android.content.Context
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The model of a text field: the text typed in it. */
class EditModel {
    var inputText = InputText("")

    /** Typed text, the same whichever screen reads it. */
    class InputText(private val text: String) {
        fun get(context: Context) = text
        fun get(handler: SubscriptionHandler) = text
    }
}
