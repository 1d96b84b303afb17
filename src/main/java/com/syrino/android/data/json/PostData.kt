package com.syrino.android.data.json

import com.syrino.android.data.models.Tag
import com.syrino.android.features.content.shared.data.Comment

/**
 * A post as the API sends it. [createdAt] and [predictedCompletionTime] (when its video is expected
 * to finish processing) are epoch milliseconds; [comments] come with the post.
 */
class PostData(val id: Long = 0, val title: String = "", val createdAt: Long = 0, val predictedCompletionTime: Long = 0, val comments: List<Comment> = emptyList(), val owningSpaceTag: Tag = Tag())
