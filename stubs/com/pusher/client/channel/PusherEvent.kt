// Stand-ins for Pusher's channel events.
package com.pusher.client.channel

class PusherEvent

fun interface SubscriptionEventListener {
    fun onEvent(event: PusherEvent)
}
