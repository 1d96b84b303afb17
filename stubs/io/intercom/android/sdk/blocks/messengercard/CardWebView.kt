// Stand-in for Intercom's messenger card view (minified a): keeps the events handed to it.
package io.intercom.android.sdk.blocks.messengercard

import io.intercom.android.sdk.m5.data.IntercomEvent

class CardWebView {
    val events = mutableListOf<IntercomEvent>()

    companion object {
        fun a(view: CardWebView, event: IntercomEvent) = view.events.add(event)
    }
}
