// Stand-ins for Pusher's channel internals (minified BaseChannel.a, ChannelManager.b).
package com.pusher.client.channel.impl

import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener

fun interface InternalChannel {
    fun onSubscriptionFailed(e: Exception)
}

object BaseChannel {
    fun a(listener: SubscriptionEventListener, event: PusherEvent) = listener.onEvent(event)
}

/**
 * An object holding only b, unlike Pusher's ChannelManager class, which tracks the subscribed
 * channels.
 */
object ChannelManager {
    fun b(channel: InternalChannel, e: Exception) = channel.onSubscriptionFailed(e)
}
