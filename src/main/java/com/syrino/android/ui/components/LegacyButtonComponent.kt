/*
 * Draws a LegacyButtonModel as a platform Button. Once the button's view exists, the model's
 * change callback redraws it. Changes made before that are picked up by the first render.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.Button
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A button component; it can't be pressed while its model is busy or disabled. */
open class LegacyButtonComponent(context: Context, override val model: LegacyButtonModel) : BaseComponent<LegacyButtonModel>(context) {
    init {
        // The model holds one callback, so a second component built on the same model takes it
        // over.
        model.onChange = MNAction { if (hasRootView()) render() }
    }

    override fun onCreateView(): View = Button(viewContext)

    override fun render() {
        (rootView as Button).apply {
            text = model.text
            isEnabled = model.isEnabled && !model.isBusy
        }
    }
}

class NavigationButtonComponent(context: Context, model: LegacyButtonModel) : LegacyButtonComponent(context, model)
