package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.CheckBox
import app.dispatch.CaseConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A check box; checking it enables the button [enables], if any, and unchecking disables it. */
class CheckBoxComponent(context: Context, override val model: CheckBoxModel) : BaseComponent<CheckBoxModel>(context) {
    var enables: LegacyButtonComponent? = null

    override fun onCreateView(): View = CheckBox(viewContext).apply {
        setOnCheckedChangeListener { _, checked ->
            model.isChecked = checked
            enables?.let { CaseConsumer(it, this@CheckBoxComponent, 25).accept(null) }
        }
    }

    override fun render() {
        (rootView as CheckBox).isChecked = model.isChecked
    }
}
