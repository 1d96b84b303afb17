// Stand-in for the Pusher realtime client, which needs the realtime service: it keeps the channels subscribed and
// their event names, and refuses a name without its type's prefix or one already subscribed, as the client does.
package com.pusher.client

class Pusher {
    val channels = linkedMapOf<String, Channel>()

    fun subscribePrivate(channelName: String, listener: Any, vararg eventNames: String) = subscribe("private-", channelName, eventNames)

    fun subscribePresence(channelName: String, listener: Any, vararg eventNames: String) = subscribe("presence-", channelName, eventNames)

    private fun subscribe(prefix: String, name: String, eventNames: Array<out String>): Channel {
        require(name.startsWith(prefix) && name !in channels) { "Cannot subscribe to $name" }
        return Channel(name, eventNames.toList()).also { channels[name] = it }
    }

    class Channel(val name: String, val eventNames: List<String>)
}
