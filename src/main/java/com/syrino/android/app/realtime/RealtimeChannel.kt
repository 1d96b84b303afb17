package com.syrino.android.app.realtime

import com.pusher.client.Pusher
import com.syrino.android.features.chat.fragments.ChatFragmentLambda

/** A realtime channel of a [PusherSubscriptionType] and the events it hears; once registered, the client's channel for it. */
open class RealtimeChannel(val channelName: String, val subscriptionType: Int, vararg val eventNames: String) {
    var channel: Pusher.Channel? = null
        private set

    fun attachChannelInstance(channel: Pusher.Channel) {
        this.channel = channel
    }

    /** Subscribes on [pusher] as the channel's type says. */
    fun register(pusher: Pusher) = ChatFragmentLambda(this, 23)(pusher)
}
