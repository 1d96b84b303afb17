/*
 * Checklist rows shown as checkboxes. render copies the model's title and checked state into the
 * box, and checkItem records a tick in the model and marks it dirty. Post items take their title
 * from the post card's post and pass kind 8. Suggestion items use the suggestion's title and pass
 * kind 9.
 */
package com.syrino.android.features.welcomechecklist.components.checklistitem

import android.content.Context
import android.widget.CheckBox
import app.consumers2.DispatchConsumer
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.ComponentModel

open class ChecklistItemModel(val title: String) : ComponentModel() {
    var isChecked = false
}

/** A tap runs DispatchConsumer [kind]: the item is ticked and what it points to opens. */
abstract class ChecklistItemComponent(context: Context, override val model: ChecklistItemModel, private val kind: Int) : BaseComponent<ChecklistItemModel>(context) {
    /**
     * A new DispatchConsumer is made on each tap and given null.
     */
    override fun onCreateView() = CheckBox(viewContext).apply { setOnClickListener { DispatchConsumer(this@ChecklistItemComponent, model, kind).accept(null) } }

    override fun render() = with(rootView as CheckBox) {
        text = model.title
        // The box toggles itself when tapped; rendering sets it back to the model's value.
        isChecked = model.isChecked
    }

    /**
     * Sets true only; nothing in this class unticks an item.
     */
    fun checkItem() {
        model.isChecked = true
        model.markDirty()
    }
}

class PostChecklistModel(val post: PostCard) : ChecklistItemModel(post.post.title)

class PostChecklistComponent(context: Context, model: PostChecklistModel) : ChecklistItemComponent(context, model, 8)

class ChecklistSuggestion(val title: String = "", val actionUrl: String = "")

class SuggestionChecklistModel(val suggestion: ChecklistSuggestion) : ChecklistItemModel(suggestion.title)

class SuggestionChecklistComponent(context: Context, model: SuggestionChecklistModel) : ChecklistItemComponent(context, model, 9)
