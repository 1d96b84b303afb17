/*
 * One row of the move-post space list. render writes the space's name into the bound view and
 * sends taps on the row to the model's signalClick. The view is inflated from layout, and the
 * binding is supplied lazily.
 */
package com.syrino.android.features.content.posts.moving.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSpaceListItemBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A row of the move-post space list: the space's name; tapping it picks the space. */
class SpaceListItemComponent(context: Context, override val model: SpaceListItemModel) : BaseComponent<SpaceListItemModel>(context) {
    /**
     * The binding comes from a DispatchingFunction with code 12, cast without a check to a binding
     * supplier. It is built on first use, which is in render.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 12) as () -> ComponentSpaceListItemBinding)

    /**
     * Inflated with no parent, so the layout's root layout params are not applied until the view
     * is added to a parent.
     */
    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_space_list_item, null, false)

    override fun render() {
        binding.spaceName.text = model.space.name
        // A new listener is set on every render and replaces the previous one.
        rootView.setOnClickListener { model.signalClick() }
    }
}
