package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.media.DispatchConsumer
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The events feature of the space [parentId]. */
class FlexSpaceEventImpl(val parentId: Long) {
    /** Fetches the space's next event into the IndicatorsRepository, then runs [onFetched]. */
    fun fetchUpcomingEvent(handler: SubscriptionHandler?, onFetched: MNAction, onError: MNConsumer<in CommandError>) =
        NetworkPresenter.getUpcomingEventInstances(handler, parentId, DispatchConsumer(onFetched, this, 17), DispatchConsumer(this, onError, 18))
}
