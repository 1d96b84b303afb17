/*
 * Wraps an optional target comment. targetComment throws when it is absent, so check
 * hasTargetComment first; targetCommentId gives null instead.
 */
package com.syrino.android.features.detail.data

import com.syrino.android.features.content.shared.data.Comment

/** A reply row: to [targetComment]'s thread, or to the post when there is none. */
class CommentReplyItem(private val target: Comment?) {
    val hasTargetComment get() = target != null
    val targetComment get() = target!!
    val targetCommentId get() = target?.id
}
