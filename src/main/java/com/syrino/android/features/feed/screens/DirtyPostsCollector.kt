/*
 * Suspends while collecting, and marks the feed model dirty on every emission of its dirty flow.
 */
package com.syrino.android.features.feed.screens

class DirtyPostsCollector(val fragment: PostFragment) {
    suspend fun collect() {
        fragment.feedModel
            .isDirtyFlow()
            .collect { fragment.feedModel.markDirty() }
    }
}
