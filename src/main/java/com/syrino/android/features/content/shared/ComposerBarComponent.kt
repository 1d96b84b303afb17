package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.callbacks2.ComposerTouchListener
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The bar at the bottom of a chat or comments where a message is written. */
class ComposerBarComponent(context: Context, override val model: ComposerBarModel) : BaseComponent<ComposerBarModel>(context) {
    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_composer_bar, null, false)

    override fun render() {
        rootView.findViewById<View>(R.id.input_field)!!.setOnTouchListener(ComposerTouchListener(this, 0))
        rootView.setOnTouchListener(ComposerTouchListener(this, 1))
    }

    companion object {
        fun create(context: Context, model: ComposerBarModel) = ComposerBarComponent(context, model).apply { renderAndPopulate() }
    }
}
