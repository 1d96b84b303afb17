package com.syrino.android.ui.components.containers

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.syrino.android.ui.components.todo.base.BaseComponent

class HorizontalSplitContainerComponent(context: Context, val leftComponent: BaseComponent<*>, val rightComponent: BaseComponent<*>?) :
    BaseComponent<HorizontalSplitContainerModel>(context) {
    override val model = HorizontalSplitContainerModel()

    override fun onCreateView(): View = LinearLayout(viewContext)

    override fun render() {
        val row = rootView as LinearLayout
        row.removeAllViews()
        listOfNotNull(leftComponent, rightComponent).forEach {
            it.renderAndPopulate()
            row.addView(it.rootView)
        }
    }
}
