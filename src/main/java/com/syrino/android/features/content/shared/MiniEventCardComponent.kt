/*
 * Shows a checklist entry as a CheckedTextView whose text and check state come from a small model.
 * render copies both values onto the view. checkItem changes the model first and renders only when
 * a view exists, so a card checked before it is shown picks up the mark on its first render.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import app.callbacks2.ComponentBindingSupplier
import com.syrino.android.databinding.ComponentMiniEventCardBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The model of a small card in a checklist: its title and whether it is done. */
class MiniEventCardModel(val title: String = "") {
    var isChecked = false
}

/** A small card in a checklist, with a check mark once done. */
class MiniEventCardComponent(context: Context, override val model: MiniEventCardModel) : BaseComponent<MiniEventCardModel>(context) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(ComponentBindingSupplier(this, 2) as () -> ComponentMiniEventCardBinding)

    override fun onCreateView(): View = CheckedTextView(viewContext)

    override fun render() {
        (binding.getRoot() as CheckedTextView).apply {
            text = model.title
            isChecked = model.isChecked
        }
    }

    /** Marks the card done. */
    fun checkItem() {
        model.isChecked = true
        if (hasRootView()) render()
    }
}
