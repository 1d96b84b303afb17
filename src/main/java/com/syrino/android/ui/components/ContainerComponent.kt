/*
 * A column component that owns its children. render rebuilds the whole column, rendering each
 * child. addChild and clearChildren re-render once the view exists, while removeChild detaches
 * only that child's view. Hiding is one-way, through gone().
 */
package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.syrino.android.ui.components.todo.base.BaseComponent

interface ChildrenHostComponent {
    fun addChild(child: BaseComponent<*>)
}

/** Whether a container shows. */
open class ContainerModel {
    var isGone = false
        private set

    fun gone() {
        isGone = true
    }
}

/** A vertical column of child components. */
open class ContainerComponent(context: Context, override val model: ContainerModel = ContainerModel()) : BaseComponent<ContainerModel>(context), ChildrenHostComponent {
    val children = mutableListOf<BaseComponent<*>>()

    override fun onCreateView(): View = LinearLayout(viewContext).apply { orientation = LinearLayout.VERTICAL }

    override fun render() {
        val column = rootView as LinearLayout
        column.visibility = if (model.isGone) View.GONE else View.VISIBLE
        // Cleared first, because a child view that still has a parent cannot be added again.
        column.removeAllViews()
        children.forEach {
            it.renderAndPopulate()
            column.addView(it.rootView)
        }
    }

    override fun addChild(child: BaseComponent<*>) {
        children += child
        // Before the view exists, the child waits for the first render.
        if (hasRootView()) render()
    }

    /**
     * Runs over a copy, so action may add or remove children without disturbing the loop.
     */
    fun iterateOnItems(action: (BaseComponent<*>, Int) -> Unit) = children.toList().forEachIndexed { index, child -> action(child, index) }

    fun clearChildren() {
        children.clear()
        if (hasRootView()) render()
    }

    /** Takes [child] and its view out of the column. */
    fun removeChild(child: BaseComponent<*>) {
        children -= child
        // Nothing is re-rendered; only this child's view leaves the column.
        if (hasRootView() && child.hasRootView()) (rootView as LinearLayout).removeView(child.rootView)
    }
}
