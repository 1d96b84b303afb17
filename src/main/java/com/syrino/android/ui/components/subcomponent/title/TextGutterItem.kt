/*
 * Draws a TextGutterModel's plain string into the binding's text view. lazy makes the binding on
 * first read and reuses it.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterTextBinding

/** A title row's Text gutter. */
class TextGutterItem(context: Context, model: TextGutterModel) :
    GutterItem<TextGutterModel>(context, model, R.layout.title_gutter_text) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 24) as () -> TitleGutterTextBinding)

    override fun render() {
        binding.text.text = model.text
    }
}
