package com.syrino.android.ui.components.containers

import android.content.Context
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.features.media.views.ThumbnailView
import com.syrino.android.ui.components.todo.base.BaseComponent

class VerticalSplitContainerModel(val backgroundImageUrl: String)

/** A split container's background image. */
class VerticalSplitContainerComponent(context: Context, override val model: VerticalSplitContainerModel) : BaseComponent<VerticalSplitContainerModel>(context) {
    override fun onCreateView() = ThumbnailView(viewContext)

    override fun render() {
        ChatFragmentLambda(this, 21)(rootView)
    }
}
