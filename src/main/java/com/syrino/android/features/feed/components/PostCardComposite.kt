/*
 * Groups the components of one post card; tapping the card opens that post on its own detail
 * screen.
 */
package com.syrino.android.features.feed.components

import android.content.Context
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.ui.components.ContainerComponent

/** The components that together show one post card. */
class PostCardComposite(context: Context, val postCard: PostCard) : ContainerComponent(context) {
    /**
     * create stores the card's current post in the new fragment before show opens it.
     */
    fun onCardClicked() = PostDetailFragment.create(postCard.post).show()
}
