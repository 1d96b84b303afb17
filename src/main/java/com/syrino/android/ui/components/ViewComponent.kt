package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.CheckBox
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponent

open class ViewComponentModel {
    var isGone = false
        private set
    var onChange: MNAction? = null

    fun gone() {
        isGone = true
        onChange?.run()
    }

    fun show() {
        isGone = false
        onChange?.run()
    }
}

class DividerModel : ViewComponentModel()

class CheckBoxModel {
    var isChecked = false
}

class CheckBoxComponent(context: Context, override val model: CheckBoxModel) : BaseComponent<CheckBoxModel>(context) {
    override fun onCreateView() = CheckBox(viewContext).apply { setOnCheckedChangeListener { _, checked -> model.isChecked = checked } }

    override fun render() {
        (rootView as CheckBox).isChecked = model.isChecked
    }
}

/** A ready view as a component, shown or hidden as its model says. */
open class ViewComponent(val wrappedView: View, override val model: ViewComponentModel = ViewComponentModel()) :
    BaseComponent<ViewComponentModel>(wrappedView.context) {
    init {
        model.onChange = MNAction { if (hasRootView()) render() }
    }

    override fun onCreateView() = wrappedView

    override fun render() {
        wrappedView.visibility = if (model.isGone) View.GONE else View.VISIBLE
    }
}
