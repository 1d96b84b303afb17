/*
 * Draws a ToggleGutterModel by setting the toggle's checked state from isOn; the model has no
 * callback, so a change shows only on the next render.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterToggleBinding

/** A title row's Toggle gutter. */
class ToggleGutterItem(context: Context, model: ToggleGutterModel) :
    GutterItem<ToggleGutterModel>(context, model, R.layout.title_gutter_toggle) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 25) as () -> TitleGutterToggleBinding)

    override fun render() {
        binding.toggle.isChecked = model.isOn
    }
}
