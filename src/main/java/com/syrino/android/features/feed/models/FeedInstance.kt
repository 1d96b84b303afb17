package com.syrino.android.features.feed.models

import kotlinx.coroutines.CompletableDeferred

/** A feed's posts, as loaded page by page. */
class FeedInstance {
    val items = mutableListOf<Any?>()

    companion object {
        /** Adds a fetched page, then hands its size to whoever awaits [deferred]. */
        @JvmStatic
        fun completePage(instance: FeedInstance, deferred: CompletableDeferred<Any?>, page: List<*>) {
            instance.items.addAll(page)
            deferred.complete(page.size)
        }
    }
}
