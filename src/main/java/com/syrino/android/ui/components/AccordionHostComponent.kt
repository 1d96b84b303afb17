/*
 * render shows or hides childContainer by model.isExpanded. expandMode is passed through for
 * callers, and render does not use it.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A section that opens to show its child components in [childContainer]. */
class AccordionHostComponent(context: Context, override val model: AccordionHostModel) : BaseComponent<AccordionHostModel>(context) {
    val expandMode get() = model.expandMode

    val childContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    override fun onCreateView(): View = LinearLayout(viewContext).apply {
        orientation = LinearLayout.VERTICAL
        // childContainer is made once with the component, so a second onCreateView would give it a
        // second parent, which Android rejects.
        addView(childContainer)
    }

    override fun render() {
        childContainer.visibility = if (model.isExpanded) View.VISIBLE else View.GONE
    }
}
