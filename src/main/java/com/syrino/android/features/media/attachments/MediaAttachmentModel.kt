package com.syrino.android.features.media.attachments

/** A media file attached to a post or message. */
class MediaAttachmentModel
