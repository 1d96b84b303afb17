package com.syrino.android.features.feed.navigation

import app.dispatch.CaseConsumer
import app.navigation.RunAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.models.utils.ToastUtil

/** Shows the post [postId] on its own screen once fetched. */
class PostNavigationBuilder(val postId: Long) {
    var postCard: PostCard? = null

    fun go() = NetworkPresenter.getPost(null, postId, { CaseConsumer(this, RunAction(this), 7).accept(PostCard(it)) }, ToastUtil::showError)
}
