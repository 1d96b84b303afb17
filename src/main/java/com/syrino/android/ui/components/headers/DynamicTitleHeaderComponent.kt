/*
 * Draws a DynamicTitleHeaderModel. The model's title and subtitle are plain vars with no callback,
 * so after they change, render must be called again to show them.
 */
package com.syrino.android.ui.components.headers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentDynamicTitleHeaderBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A header of a title and a subtitle that can change; an empty subtitle is hidden. */
class DynamicTitleHeaderComponent(context: Context, override val model: DynamicTitleHeaderModel) : BaseComponent<DynamicTitleHeaderModel>(context) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 5) as () -> ComponentDynamicTitleHeaderBinding)

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_dynamic_title_header, null, false)

    override fun render() {
        binding.title.text = model.title
        binding.subtitle.text = model.subtitle
        // GONE takes no space. A subtitle of "" is hidden and leaves the title alone, while a
        // subtitle of " " is not empty and stays visible.
        binding.subtitle.visibility = if (model.subtitle.isEmpty()) View.GONE else View.VISIBLE
    }
}
