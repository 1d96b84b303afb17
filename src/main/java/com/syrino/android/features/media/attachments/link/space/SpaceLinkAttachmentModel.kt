package com.syrino.android.features.media.attachments.link.space

import com.syrino.android.features.media.attachments.link.LinkAttachment
import com.syrino.android.features.media.attachments.link.LinkAttachmentModel

/** An embedded link to a space. */
class SpaceLinkAttachmentModel(val spaceLinkAttachment: LinkAttachment) : LinkAttachmentModel()
