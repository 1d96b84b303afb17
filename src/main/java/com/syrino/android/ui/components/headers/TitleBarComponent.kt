/*
 * Draws a TitleModel: the background colour, the title from its resource id, and a back button
 * that calls the model's onBack.
 */
package com.syrino.android.ui.components.headers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A screen's title bar: a back button and the title. */
class TitleBarComponent(context: Context, override val model: TitleModel) : BaseComponent<TitleModel>(context) {
    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_title_bar, null, false)

    override fun render() {
        rootView.setBackgroundColor(model.color)
        // The layout must hold both ids, or !! throws; setTitle must run first, since titleRes
        // starts at 0.
        rootView.findViewById<TextView>(R.id.title)!!.setText(model.titleRes)
        // onBack is read at tap time, so a later setTitle changes the action without another
        // render.
        rootView.findViewById<View>(R.id.back_button)!!.setOnClickListener { model.onBack?.invoke() }
    }
}
