package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData

/** A post shown as a card in a feed. */
open class PostCard(val post: PostData) {
    val postData get() = post
}
