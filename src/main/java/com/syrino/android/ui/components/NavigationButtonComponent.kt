package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A row that leads on, titled by its model; [onClick] runs on a tap unless the model is busy. */
class NavigationButtonComponent(context: Context, override val model: LegacyButtonModel) : BaseComponent<LegacyButtonModel>(context) {
    var onClick: MNAction? = null

    init {
        model.onChange = MNAction { if (hasRootView()) render() }
    }

    override fun onCreateView(): View = TextView(viewContext).apply { setOnClickListener { onClick?.run() } }

    override fun render() = with(rootView as TextView) {
        text = model.text
        isEnabled = !model.isBusy
    }
}
