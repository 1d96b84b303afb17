/*
 * Fetches a page of posts from a fixed API path. Subclasses choose the path, and fetch passes it,
 * the subscription handler and both callbacks to NetworkPresenter.getFeed.
 */
package com.syrino.android.features.feed.query

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.PostData
import com.syrino.android.presenters.utils.SubscriptionHandler

/** Which posts a feed shows: the API path they come from. */
abstract class FeedQuery(private val path: String) {
    /**
     * Results arrive only through onSuccess or onError.
     */
    fun fetch(handler: SubscriptionHandler, onSuccess: MNConsumer<ListData<PostData>>, onError: MNConsumer<in CommandError>) =
        NetworkPresenter.getFeed(handler, path, onSuccess, onError)
}
