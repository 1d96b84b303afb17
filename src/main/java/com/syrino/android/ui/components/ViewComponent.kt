/*
 * Small models and components. ViewComponent shows or hides a ready view through its model's
 * onChange callback. The ComponentModel subclasses carry checkbox, switch, dropdown and menu item
 * state, which their components read when rendering.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.ComponentModel

open class ViewComponentModel {
    var isGone = false
        private set
    /**
     * Holds one callback only: ViewComponent's init sets it, so the last component built on a
     * model is the one that redraws.
     */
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

class CheckBoxModel : ComponentModel() {
    var isChecked = false

    /**
     * Sets the flag without marking the model dirty, so the box changes only on the next render.
     */
    fun toggleChecked(checked: Boolean) {
        isChecked = checked
    }
}

class SwitchModel : ComponentModel() {
    var isToggled = false
}

class DropdownModel : ComponentModel() {
    var selectedItem: Any? = null
}

class CheckBoxComponent(context: Context, override val model: CheckBoxModel) : BaseComponent<CheckBoxModel>(context) {
    /**
     * Taps write back into the model, so a later render keeps the state the user chose.
     */
    override fun onCreateView() = CheckBox(viewContext).apply { setOnCheckedChangeListener { _, checked -> model.isChecked = checked } }

    override fun render() {
        (rootView as CheckBox).isChecked = model.isChecked
    }
}

/** A ready view as a component, shown or hidden as its model says. */
open class ViewComponent(val wrappedView: View, override val model: ViewComponentModel = ViewComponentModel()) :
    BaseComponent<ViewComponentModel>(wrappedView.context) {
    init {
        // Renders only once the view exists; before that, renderAndPopulate applies the state.
        model.onChange = MNAction { if (hasRootView()) render() }
    }

    override fun onCreateView() = wrappedView

    override fun render() {
        wrappedView.visibility = if (model.isGone) View.GONE else View.VISIBLE
    }
}

class MenuItemModel(val title: String) : ComponentModel()

class MenuItemComponent(context: Context, override val model: MenuItemModel) : BaseComponent<MenuItemModel>(context) {
    override fun onCreateView(): View = TextView(viewContext)

    override fun render() {
        (rootView as TextView).text = model.title
        // isBusy comes from ComponentModel; markBusy re-renders through onDirty and disables the
        // item until markIdle.
        rootView.isEnabled = !model.isBusy
    }
}
