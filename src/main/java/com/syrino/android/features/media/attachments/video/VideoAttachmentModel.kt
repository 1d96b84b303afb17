package com.syrino.android.features.media.attachments.video

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.VideoSource

/** A video attached to a draft: what plays, and what removing it does (nothing when unset). */
class VideoAttachmentModel(val videoSource: VideoSource, var onRemoveAttachment: MNAction? = null)
