/*
 * Lays out up to three components side by side in a ConstraintLayout. Each render empties the
 * three FrameLayout columns and renders the left and right components into the outer ones, leaving
 * the centre empty. It then chains the columns across the parent and applies the constraint set.
 */
package com.syrino.android.ui.components.containers

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.ui.components.todo.base.BaseComponent

class HorizontalSplitContainerComponent(context: Context, val leftComponent: BaseComponent<*>, val rightComponent: BaseComponent<*>?) :
    BaseComponent<HorizontalSplitContainerModel>(context) {
    override val model = HorizontalSplitContainerModel()
    /**
     * The ids are generated because ConstraintSet addresses views only by id.
     */
    private val columns = List(3) { FrameLayout(context).apply { id = View.generateViewId() } }

    inner class Binding {
        val leftComponentContainer = columns[0]
        val centerComponentContainer = columns[1]
        val rightComponentContainer = columns[2]
    }

    fun getBinding() = Binding()

    override fun onCreateView(): View = ConstraintLayout(viewContext).apply { columns.forEach(::addView) }

    override fun render() {
        // Each column is emptied before refilling; otherwise on a re-render the component's
        // rootView would still have this column as its parent, and addView rejects a view that
        // already has one.
        listOf(leftComponent, null, rightComponent).zip(columns) { component, column ->
            column.removeAllViews()
            component?.run { renderAndPopulate(); column.addView(rootView) }
        }
        val layout = rootView as ConstraintLayout
        // Cloning keeps the layout's current constraints, so the chain is added to them.
        val set = ConstraintSet().apply { clone(layout) }
        set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, columns.map(View::getId).toIntArray(), null, ConstraintSet.CHAIN_SPREAD)
        ChatFragmentLambda(this, 20)(set)
        set.applyTo(layout)
    }

    fun applyWeight(set: ConstraintSet, view: View, weight: Float) {
        // A chain weight takes effect only with a width of MATCH_CONSTRAINT; two such views
        // weighted 1f each take half the free width each.
        set.constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT)
        set.setHorizontalWeight(view.id, weight)
    }
}
