package com.syrino.android.ui.components

import android.content.Context
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.CustomTextView

class CollapsibleContainerModel(var contentSummary: String = "")

/** A collapsed container: the summary of its content. */
class CollapsibleContainerComponent(context: Context, override val model: CollapsibleContainerModel) : BaseComponent<CollapsibleContainerModel>(context) {
    override fun onCreateView() = CustomTextView(viewContext)

    override fun render() {
        ChatFragmentLambda(this, 16)(rootView)
    }
}
