/*
 * A post that can be refreshed in place from a newer copy.
 */
package com.syrino.android.data.json

import com.syrino.android.data.models.Tag
import com.syrino.android.features.content.shared.data.Comment

/**
 * A post as the API sends it. [createdAt] and [predictedCompletionTime] (when its video is expected
 * to finish processing) are epoch milliseconds; [comments] come with the post.
 */
class PostData(val id: Long = 0, var title: String = "", var createdAt: Long = 0, var predictedCompletionTime: Long = 0, val comments: List<Comment> = emptyList(), val owningSpaceTag: Tag = Tag()) {
    /**
     * Non-empty means a non-zero id; a default-constructed post has id 0.
     */
    fun isNotEmpty() = id != 0L

    /**
     * Copies only title, createdAt and predictedCompletionTime; id, comments and the space tag are
     * vals and stay as they were.
     */
    fun updateFromPostData(data: PostData) {
        title = data.title
        createdAt = data.createdAt
        predictedCompletionTime = data.predictedCompletionTime
    }
}
