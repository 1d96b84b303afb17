/*
 * Places an existing view as a tooltip. TooltipModel keeps an x offset and a shown flag, and
 * render applies them only after markDirty.
 */
package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.ui.components.todo.base.BaseComponent

class TooltipModel {
    var xPosition = 0
    var isShowing = false
    var isDirty = false

    fun setXPosition(x: Int) = apply { xPosition = x }

    fun show() = apply { isShowing = true }

    fun markDirty() {
        isDirty = true
    }
}

class TooltipComponent(private val view: View, override val model: TooltipModel) : BaseComponent<TooltipModel>(view.context) {
    override fun onCreateView() = view

    override fun render() {
        if (!model.isDirty) return
        // Clearing the flag first makes a second render without a new markDirty do nothing; show
        // or setXPosition alone leave the view as it was.
        model.isDirty = false
        view.translationX = model.xPosition.toFloat()
        view.visibility = if (model.isShowing) View.VISIBLE else View.GONE
    }
}
