package com.syrino.android.features.content.composer.component

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The post composer; shows how many assets its draft holds. Its uploads end with its view. */
class ComposerComponent(context: Context, override val model: ComposerComponentModel) : BaseComponent<ComposerComponentModel>(context) {
    val subscriptionContext: SubscriptionHandler get() = this

    override fun onCreateView(): View = TextView(viewContext)

    override fun render() {
        val count = model.draftPost.assets.size
        rootView.alpha = if (model.isBusy) 0.5f else 1f
        (rootView as TextView).text = viewContext.resources.getQuantityString(R.plurals.composer_attachments, count, count)
    }
}
