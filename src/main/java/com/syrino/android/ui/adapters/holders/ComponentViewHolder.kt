/*
 * bind renders the new component first, then swaps its view into the frame in place of the old
 * one.
 */
package com.syrino.android.ui.adapters.holders

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A list row that shows one component at a time. */
class ComponentViewHolder<C : BaseComponent<*>>(val frame: FrameLayout) : RecyclerView.ViewHolder(frame) {
    var component: C? = null
        /**
         * Only bind changes it; it is null until the first bind.
         */
        private set

    fun bind(newComponent: C) {
        newComponent.renderAndPopulate()
        frame.removeAllViews()
        frame.addView(newComponent.rootView)
        component = newComponent
    }
}
