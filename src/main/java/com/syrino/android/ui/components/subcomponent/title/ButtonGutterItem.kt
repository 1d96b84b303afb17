/*
 * Draws a ButtonGutterModel: the title goes on the button, which is disabled while the model is
 * busy. Once the item has its view, markBusy and markIdle re-render it through ComponentModel's
 * onDirty.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterButtonBinding

/** A title row's Button gutter. */
class ButtonGutterItem(context: Context, model: ButtonGutterModel) :
    GutterItem<ButtonGutterModel>(context, model, R.layout.title_gutter_button) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 20) as () -> TitleGutterButtonBinding)

    override fun render() {
        binding.button.text = model.title
        binding.button.isEnabled = !model.isBusy
    }
}
