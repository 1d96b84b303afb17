package com.syrino.android.app.component.edit

import android.content.Context
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.ContextResolver

class EditModel {
    var inputText = InputText("")
    var hasError = false
    var leftMessageText: MNString? = null
    var onPropertyChanged: MNConsumer<String>? = null

    fun markPropertyChanged(property: String) = onPropertyChanged?.accept(property)

    class InputText(private val text: String) {
        fun get(context: Context) = text
        fun get(resolver: ContextResolver) = text
    }
}
