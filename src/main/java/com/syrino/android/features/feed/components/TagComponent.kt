/*
 * Renders a post's tags as a row of text views. The row is rebuilt from the model on each render,
 * and each view reports its own tag to the model when tapped.
 */
package com.syrino.android.features.feed.components

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks2.ComponentBindingSupplier
import com.syrino.android.databinding.ComponentTagBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A row of a post's space tags; tapping one signals the model. */
class TagComponent(context: Context, override val model: TagModel) : BaseComponent<TagModel>(context) {
    /**
     * The binding is built lazily from ComponentBindingSupplier with 8, the first time render
     * reads it.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(ComponentBindingSupplier(this, 8) as () -> ComponentTagBinding)

    override fun onCreateView(): View = LinearLayout(viewContext)

    override fun render() {
        val row = binding.getRoot() as LinearLayout
        // Clearing first keeps repeated renders from stacking duplicate tags; an empty tag list
        // leaves an empty row.
        row.removeAllViews()
        model.tags.forEach { tag ->
            row.addView(TextView(viewContext).apply {
                text = tag.name
                // Each listener captures its own tag, so a tap reports the tag that view shows.
                setOnClickListener { model.signalTagClick(tag) }
            })
        }
    }
}
