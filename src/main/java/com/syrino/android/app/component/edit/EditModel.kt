package com.syrino.android.app.component.edit

import android.content.Context
import com.syrino.android.presenters.utils.SubscriptionHandler

class EditModel {
    var inputText = InputText("")

    class InputText(private val text: String) {
        fun get(context: Context) = text
        fun get(handler: SubscriptionHandler) = text
    }
}
