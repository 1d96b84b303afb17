package com.syrino.android.features.feed.components

import android.content.Context
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.ui.components.ContainerComponent

/** The components that together show one post card; a tap on its title row opens the post. */
class PostCardComposite(context: Context, val postCard: PostCard) : ContainerComponent(context) {
    init {
        val attribution = AttributionModel(postCard.post.title)
        attribution.onAvatarAndTitleClick = MNAction { ChatFragmentLambda(this, 26)(attribution) }
        addChild(AttributionComponent(context, attribution))
    }

    fun onCardClicked() = PostDetailFragment.create(postCard.post).show()
}
