package com.syrino.android.features.media.attachments.link.plan

import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.LinkAttachmentModel

/** An embedded link to a plan. */
class PlanLinkAttachmentModel(val planLinkAttachment: LinkAttachment) : LinkAttachmentModel()
