/*
 * Builds a serializable event from the API's data, reading its values once at construction; Tag
 * and EventInstanceData are Serializable too, as serialization needs.
 */
package com.syrino.android.data.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.EventData
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.EventPassData
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable

/** An event, built from the API's [EventData]. */
class Event(data: EventData) : Serializable {
    val id = data.id
    /** Only the creator answers for attendance, so no one else is told when it is deleted. */
    val creatorOnlyRsvp = data.creatorOnlyRsvp
    /** The space the event belongs to. */
    val spaceTag = data.spaceTag
    /**
     * A missing instance becomes a default one, so currentInstance is never null.
     */
    val currentInstance = data.currentInstance ?: EventInstanceData()

    /**
     * Looks the pass up by id; the handler and callbacks go straight to NetworkPresenter.
     */
    fun fetchEventPass(handler: SubscriptionHandler, onSuccess: MNConsumer<EventPassData>, onError: MNConsumer<CommandError>) =
        NetworkPresenter.getEventPass(handler, id, onSuccess, onError)
}
