/*
 * Base for the items at the side of a title row. Each subclass supplies a layout id, and
 * onCreateView inflates it with no parent and unattached, leaving the caller to add it.
 */
package com.syrino.android.ui.components.subcomponent.title

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.syrino.android.ui.components.todo.base.BaseComponent

/** One item at the side of a title row, drawn from its layout. */
abstract class GutterItem<M>(context: Context, override val model: M, private val layout: Int) : BaseComponent<M>(context) {
    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(layout, null, false)
}
