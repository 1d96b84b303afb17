/*
 * Names a Pusher channel, its subscription type and event names, and keeps the channel instance
 * once attachChannelInstance supplies it.
 */
package com.syrino.android.app.realtime

import com.pusher.client.Pusher

open class RealtimeChannel(val channelName: String, val subscriptionType: Int, vararg val eventNames: String) {
    var channel: Pusher.Channel? = null

    fun attachChannelInstance(channel: Pusher.Channel) {
        this.channel = channel
    }
}
