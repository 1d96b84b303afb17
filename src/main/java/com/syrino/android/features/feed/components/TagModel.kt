/*
 * Holds a post's tags and passes a tapped tag to onTagClick through MNCallback.safeInvoke.
 * onTagClick is a var, so the listener can be replaced after construction.
 */
package com.syrino.android.features.feed.components

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.models.Tag

/** The space tags of a post; [onTagClick] hears which one was tapped. */
class TagModel(val tags: List<Tag> = emptyList(), var onTagClick: MNConsumer<Tag>? = null) {
    fun signalTagClick(tag: Tag) = MNCallback.safeInvoke(onTagClick, tag)
}
