package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.media.DispatchConsumer
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The network's home feed; remembers the ids of the top cards the server last sent, to tell what is new. */
class NetworkFeedImpl {
    val remoteTopFeedIds = mutableListOf<Long>()

    fun fetch(handler: SubscriptionHandler, onSuccess: MNConsumer<in List<FeedCard>>, onError: MNConsumer<CommandError>) =
        NetworkPresenter.getFeed(handler, "networks/current/feed",
            { page -> DispatchConsumer(this, onSuccess, 19).accept(page.items.map(FeedCard::createFromPostData)) }, onError)
}
