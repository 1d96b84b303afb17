/*
 * Draws a TextModel into a TextView in this order: the text resolved against the view's context,
 * the style's appearance, an optional colour, then the alignment.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A line of text in a given style. */
class TextComponent(context: Context, override val model: TextModel) : BaseComponent<TextModel>(context) {
    /** 0 starts the text at the left edge, 1 centres it, 2 ends it at the right. */
    var horizontalAlignment = 0

    override fun onCreateView(): View = TextView(viewContext)

    override fun render() {
        (rootView as TextView).apply {
            text = model.content.get(viewContext)
            setTextAppearance(model.style.styleRes)
            // The colour is set after setTextAppearance so it wins over the style's colour; a null
            // colour keeps the style's.
            model.color?.let(::setTextColor)
            // The alignment indexes this list, so 2 gives END; a value outside 0 to 2 throws
            // IndexOutOfBoundsException.
            gravity = listOf(Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END)[horizontalAlignment]
        }
    }

    companion object {
        /**
         * Builds on MBApplication.mainActivity rather than on a passed context.
         */
        @JvmStatic fun create(textRes: Int, style: TextStyle) = TextComponent(MBApplication.mainActivity, TextModel(textRes, style))
    }
}
