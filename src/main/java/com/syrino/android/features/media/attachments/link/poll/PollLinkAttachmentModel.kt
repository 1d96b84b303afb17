package com.syrino.android.features.media.attachments.link.poll

import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.LinkAttachmentModel

/** An embedded link to a poll. */
class PollLinkAttachmentModel(val pollLinkAttachment: LinkAttachment) : LinkAttachmentModel()
