/*
 * Fills a small plan link layout from the model's LinkAttachment through a view binding and routes
 * taps to a DispatchAction. The binding is only read inside render, so the view is bound at the
 * first render.
 */
package com.syrino.android.features.media.attachments.link.plan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.actions2.DispatchAction
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentPlanLinkSmallAttachmentBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** An embedded plan link: its title and address; a tap runs the model's handler or opens the link. */
class PlanLinkAttachmentSmallComponent(context: Context, override val model: PlanLinkAttachmentModel) : BaseComponent<PlanLinkAttachmentModel>(context) {
    /**
     * Created once, on first read, by a DispatchingFunction cast to a binding factory. The cast is
     * unchecked, so a wrong result type only fails where a binding member is first used.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 0) as () -> ComponentPlanLinkSmallAttachmentBinding)

    /**
     * No parent is passed, so the root's layout_ attributes are ignored by the inflater.
     */
    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_plan_link_small_attachment, null, false)

    override fun render() {
        binding.linkTitle.text = model.planLinkAttachment.title
        binding.linkUrl.text = model.planLinkAttachment.url
        // Each render sets a fresh listener that replaces the old one; the action gets this
        // component and case 1.
        rootView.setOnClickListener { DispatchAction(this, 1).run() }
    }
}
