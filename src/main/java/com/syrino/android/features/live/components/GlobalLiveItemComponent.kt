/*
 * Inflates the row layout without a parent and routes a tap on it to a CallbackDispatcher carrying
 * the model. On render it runs a LiveItemViewUpdater, each with a distinct index, over the
 * collapsed row, the expanded header and the expanded title.
 */
package com.syrino.android.features.live.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentGlobalLiveItemBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import mn.callbacks.CallbackDispatcher
import mn.callbacks.LiveItemViewUpdater

/** A live space in the global live list, with a collapsed row and an expanded header. */
class GlobalLiveItemComponent(context: Context, override val model: GlobalLiveItemModel) : BaseComponent<GlobalLiveItemModel>(context) {
    /**
     * Binds anew on every access, so rootView must already be created.
     */
    val binding: ComponentGlobalLiveItemBinding get() = ComponentGlobalLiveItemBinding.bind(rootView)

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_global_live_item, null, false)
        .apply { setOnClickListener { CallbackDispatcher(this@GlobalLiveItemComponent, 0).accept(model) } }

    override fun render() {
        LiveItemViewUpdater(this, 0)(binding.collapsedLayout)
        LiveItemViewUpdater(this, 1)(binding.expandedHeader)
        LiveItemViewUpdater(this, 2)(binding.expandedTitleLayout)
    }
}
