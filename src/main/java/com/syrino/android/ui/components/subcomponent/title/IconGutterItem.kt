/*
 * Draws an IconGutterModel's image resource; an iconRes of 0 is skipped, so the view keeps
 * whatever image it already had.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterIconBinding

/** A title row's Icon gutter. */
class IconGutterItem(context: Context, model: IconGutterModel) :
    GutterItem<IconGutterModel>(context, model, R.layout.title_gutter_icon) {
    /**
     * lazy makes the binding on first read and reuses it.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 21) as () -> TitleGutterIconBinding)

    override fun render() {
        if (model.iconRes != 0) binding.icon.setImageResource(model.iconRes)
    }
}
