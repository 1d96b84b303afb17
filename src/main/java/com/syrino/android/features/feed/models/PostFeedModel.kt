/*
 * Exposes the current space as a post's tag, and a dirty signal that runs onDirty.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.data.models.Tag

/** Where a post goes: the space the member is in. */
class PostFeedModel {
    var onDirty: MNAction? = null

    /**
     * Rebuilt on each read: one tag for the current space, or an empty list when that value is
     * null.
     */
    val tags get() = listOfNotNull(Spaces.getCurrentSpace().value?.let { Tag(it.id, it.name) })

    fun isDirtyFlow() = Spaces.getCurrentSpace()

    /**
     * Does nothing while onDirty is unset.
     */
    fun markDirty() = onDirty?.run()
}
