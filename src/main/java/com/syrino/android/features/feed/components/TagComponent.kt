package com.syrino.android.features.feed.components

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlin.reflect.KProperty

/** A row of a post's space tags; tapping one signals the model. */
class TagComponent(context: Context, override val model: TagModel) : BaseComponent<TagModel>(context) {
    override fun onCreateView(): View = LinearLayout(viewContext)

    override fun render() {
        val row = rootView as LinearLayout
        row.removeAllViews()
        model.tags.forEach { tag ->
            row.addView(TextView(viewContext).apply {
                text = tag.name
                setOnClickListener { model.signalTagClick(tag) }
            })
        }
    }

    companion object {
        @JvmField val `$$delegatedProperties`: Array<KProperty<*>> = arrayOf<KProperty<*>>(TagComponent::model)
    }
}
