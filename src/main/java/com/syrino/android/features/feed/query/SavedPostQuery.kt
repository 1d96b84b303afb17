/*
 * Fetches the signed-in user's saved posts; instances come only from create.
 */
package com.syrino.android.features.feed.query

/** The posts the signed-in user saved. */
class SavedPostQuery private constructor() : FeedQuery("users/me/saved_posts") {
    companion object {
        @JvmStatic fun create() = SavedPostQuery()
    }
}
