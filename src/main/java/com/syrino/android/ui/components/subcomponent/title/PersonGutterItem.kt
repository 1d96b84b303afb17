/*
 * Draws a PersonGutterModel as the person's name; a null person gives empty text.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.TitleGutterPersonBinding

/** A title row's Person gutter. */
class PersonGutterItem(context: Context, model: PersonGutterModel) :
    GutterItem<PersonGutterModel>(context, model, R.layout.title_gutter_person) {
    /**
     * lazy makes the binding on first read and reuses it.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 22) as () -> TitleGutterPersonBinding)

    override fun render() {
        binding.name.text = model.person?.name.orEmpty()
    }
}
