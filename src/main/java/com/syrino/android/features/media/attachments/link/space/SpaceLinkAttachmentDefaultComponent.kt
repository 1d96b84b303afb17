/*
 * Inflates the space link layout and fills title and url from the model's LinkAttachment through a
 * view binding. Taps are routed to a DispatchAction built from this component.
 */
package com.syrino.android.features.media.attachments.link.space

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.actions2.DispatchAction
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentSpaceLinkAttachmentBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** An embedded space link: its title and address; a tap runs the model's handler or opens the link. */
class SpaceLinkAttachmentDefaultComponent(context: Context, override val model: SpaceLinkAttachmentModel) : BaseComponent<SpaceLinkAttachmentModel>(context) {
    /**
     * Built on first read and then reused. The cast to a binding factory is unchecked, so a wrong
     * type surfaces only where a binding field is used.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 9) as () -> ComponentSpaceLinkAttachmentBinding)

    /**
     * Inflated with a null parent, so the root's layout_ attributes are dropped.
     */
    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_space_link_attachment, null, false)

    override fun render() {
        binding.linkTitle.text = model.spaceLinkAttachment.title
        binding.linkUrl.text = model.spaceLinkAttachment.url
        // Every render installs a new listener in place of the old one, with this component and
        // case 7.
        rootView.setOnClickListener { DispatchAction(this, 7).run() }
    }
}
