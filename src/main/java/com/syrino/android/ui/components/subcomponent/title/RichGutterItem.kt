/*
 * Draws a RichGutterModel's CharSequence as it is, so any spans in it keep their styling. lazy
 * makes the binding on first read and reuses it.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterRichBinding

/** A title row's Rich gutter. */
class RichGutterItem(context: Context, model: RichGutterModel) :
    GutterItem<RichGutterModel>(context, model, R.layout.title_gutter_rich) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 23) as () -> TitleGutterRichBinding)

    override fun render() {
        binding.richText.text = model.text
    }
}
