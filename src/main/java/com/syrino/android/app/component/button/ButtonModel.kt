package com.syrino.android.app.component.button

import android.content.Context
import android.view.View
import android.widget.Button
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The model of a button: whether it shows its busy spinner. */
open class ButtonModel {
    var buttonText: MNString? = null
        private set
    var onDirty: MNAction? = null

    fun setButtonText(text: MNString) {
        buttonText = text
    }

    fun markDirty() = onDirty?.run()

    var isBusy = false
        private set
    var isEnabled = true
        private set

    fun markDisabled() {
        isEnabled = false
    }

    /** Shows or hides the busy spinner (the button can't be pressed while busy). */
    fun markBusy(busy: Boolean = true) {
        isBusy = busy
    }
}

class ButtonComponent(context: Context, override val model: ButtonModel = ButtonModel()) : BaseComponent<ButtonModel>(context) {
    init {
        model.onDirty = MNAction { if (hasRootView()) render() }
    }

    override fun onCreateView(): View = Button(viewContext)

    override fun render() {
        rootView.isEnabled = model.isEnabled && !model.isBusy
    }
}
