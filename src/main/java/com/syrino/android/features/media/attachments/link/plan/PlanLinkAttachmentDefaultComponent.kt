/*
 * Inflates the plan link layout and fills its title and url from the model's LinkAttachment on
 * every render. Taps are handed to a DispatchAction built from this component and a case number.
 */
package com.syrino.android.features.media.attachments.link.plan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.actions2.DispatchAction
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** An embedded plan link: its title and address; a tap runs the model's handler or opens the link. */
class PlanLinkAttachmentDefaultComponent(context: Context, override val model: PlanLinkAttachmentModel) : BaseComponent<PlanLinkAttachmentModel>(context) {
    /**
     * Inflated with no parent, so the layout's root layout_ attributes are not applied here.
     */
    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_plan_link_attachment, null, false)

    override fun render() {
        // Both views are looked up by id on every render, and !! throws if either id is missing.
        rootView.findViewById<TextView>(R.id.link_title)!!.text = model.planLinkAttachment.title
        rootView.findViewById<TextView>(R.id.link_url)!!.text = model.planLinkAttachment.url
        // setOnClickListener replaces the previous listener, so repeated renders never stack
        // handlers.
        rootView.setOnClickListener { DispatchAction(this, 0).run() }
    }
}
