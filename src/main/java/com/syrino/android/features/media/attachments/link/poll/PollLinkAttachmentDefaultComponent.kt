/*
 * Inflates the poll link layout and writes the poll's title and url through a lazily made view
 * binding. A tap goes to a DispatchAction built from this component.
 */
package com.syrino.android.features.media.attachments.link.poll

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.actions2.DispatchAction
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentPollLinkAttachmentBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** An embedded poll link: its title and address; a tap runs the model's handler or opens the link. */
class PollLinkAttachmentDefaultComponent(context: Context, override val model: PollLinkAttachmentModel) : BaseComponent<PollLinkAttachmentModel>(context) {
    /**
     * Made on first read and then reused. The function-type cast is unchecked, so a mismatched
     * result shows up only where linkTitle or linkUrl is first touched.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 1) as () -> ComponentPollLinkAttachmentBinding)

    /**
     * Inflated without a parent, which drops the root's layout_ attributes.
     */
    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_poll_link_attachment, null, false)

    override fun render() {
        binding.linkTitle.text = model.pollLinkAttachment.title
        binding.linkUrl.text = model.pollLinkAttachment.url
        // Replaces any earlier listener on each render; the action is built with this component
        // and case 4.
        rootView.setOnClickListener { DispatchAction(this, 4).run() }
    }
}
