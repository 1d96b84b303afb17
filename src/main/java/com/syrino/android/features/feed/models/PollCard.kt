package com.syrino.android.features.feed.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.PostData

/** A poll post shown as a card. */
class PollCard(post: PostData) : PostCard(post) {
    companion object {
        /** Shows the post as the API sent it back, then runs [onUpdated]. */
        @JvmStatic
        fun applyPostUpdate(card: PollCard, onUpdated: MNAction, post: PostData) {
            card.post = post
            onUpdated.run()
        }
    }
}
