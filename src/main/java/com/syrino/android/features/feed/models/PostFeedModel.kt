package com.syrino.android.features.feed.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.data.models.Tag

/** What a post goes out to: the space the member is in, shown again whenever that space changes. */
class PostFeedModel {
    var onDirty: MNAction? = null

    val tags get() = listOfNotNull(Spaces.getCurrentSpace().value?.let { Tag(it.id, it.name) })

    fun isDirtyFlow() = Spaces.getCurrentSpace()

    fun markDirty() = MNCallback.safeInvoke(onDirty)
}
