/*
 * A component with no state: its view is a plain ProgressBar and render does nothing, so the
 * spinner shows unchanged from the moment the view is added.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A spinner standing in for content that is still loading. */
class PlaceholderComponent(context: Context) : BaseComponent<Unit>(context) {
    override val model = Unit

    override fun onCreateView(): View = ProgressBar(viewContext)

    override fun render() = Unit
}
