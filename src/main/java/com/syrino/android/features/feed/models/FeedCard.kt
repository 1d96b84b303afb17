/*
 * Builds feed list cards, each with an id and a title, through static factories only; the
 * constructor is private.
 */
package com.syrino.android.features.feed.models

import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.SearchResultData

/** A card of a feed list. */
class FeedCard private constructor(val id: Long, val title: String) {
    companion object {
        @JvmStatic fun createFromFeedData(data: FeedData) = FeedCard(data.id, data.title)
        @JvmStatic fun createFromPostData(data: PostData) = FeedCard(data.id, data.title)
        /**
         * A search result's card takes its flexSpace's id and name, not fields of the result
         * itself.
         */
        @JvmStatic fun createFromSearchResultData(data: SearchResultData) = FeedCard(data.flexSpace.id, data.flexSpace.name)
    }
}
