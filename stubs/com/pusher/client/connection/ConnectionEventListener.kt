// Stand-ins for Pusher's connection events.
package com.pusher.client.connection

class ConnectionStateChange

fun interface ConnectionEventListener {
    fun onConnectionStateChange(change: ConnectionStateChange)
}
