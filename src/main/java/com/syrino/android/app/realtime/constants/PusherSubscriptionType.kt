/*
 * Integer codes for the two kinds of Pusher channel subscription, private and presence.
 */
package com.syrino.android.app.realtime.constants

object PusherSubscriptionType {
    const val PRIVATE = 1
    const val PRESENCE = 2
}
