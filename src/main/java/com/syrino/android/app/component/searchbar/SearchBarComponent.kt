package com.syrino.android.app.component.searchbar

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A search field: shown or hidden as its model says; typing sets the model's search term. */
class SearchBarComponent(context: Context, override val model: SearchBarModel) : BaseComponent<SearchBarModel>(context) {
    init {
        model.onChanged = { if (hasRootView()) render() }
    }

    override fun onCreateView(): View = EditText(viewContext).apply {
        doAfterTextChanged { model.searchTerm = it?.toString().orEmpty() }
    }

    override fun render() {
        val field = rootView as EditText
        field.visibility = if (model.isVisible) View.VISIBLE else View.GONE
        if (field.text.toString() != model.searchTerm) field.setText(model.searchTerm)
    }
}
