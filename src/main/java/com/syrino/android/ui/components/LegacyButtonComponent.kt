package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.Button
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A button component. */
class LegacyButtonComponent(context: Context, override val model: LegacyButtonModel) : BaseComponent<LegacyButtonModel>(context) {
    override fun onCreateView(): View = Button(viewContext)

    override fun render() {
        (rootView as Button).text = model.text
    }
}
