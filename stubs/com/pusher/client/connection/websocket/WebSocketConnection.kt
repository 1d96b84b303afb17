// Stand-in for Pusher's WebSocketConnection (minified g, c).
package com.pusher.client.connection.websocket

import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange

/**
 * Has no connect or disconnect, unlike Pusher's WebSocketConnection; errors only collects what c
 * passes.
 */
class WebSocketConnection {
    val errors = mutableListOf<Exception>()

    companion object {
        fun g(listener: ConnectionEventListener, change: ConnectionStateChange) = listener.onConnectionStateChange(change)

        fun c(connection: WebSocketConnection, e: Exception) { connection.errors += e }
    }
}
