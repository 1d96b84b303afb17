// Stand-in for the Pusher realtime client: keeps subscribed channels and their event names.
package com.pusher.client

class Pusher {
    val channels = linkedMapOf<String, Channel>()

    /**
     * Pusher requires a private- or presence- name prefix; this stub doesn't check it.
     */
    fun subscribePrivate(name: String, listener: Any, vararg events: String) = subscribe(name, events)

    fun subscribePresence(name: String, listener: Any, vararg events: String) = subscribe(name, events)

    private fun subscribe(name: String, events: Array<out String>) = Channel(events.toList()).also { require(channels.putIfAbsent(name, it) == null) { name } }

    class Channel(val eventNames: List<String>)
}
