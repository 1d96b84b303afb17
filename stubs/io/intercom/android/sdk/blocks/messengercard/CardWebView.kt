// Stand-in for the Intercom SDK's messenger card web view (its minified member a): the events it was handed, in order.
package io.intercom.android.sdk.blocks.messengercard

import io.intercom.android.sdk.m5.data.IntercomEvent

class CardWebView {
    val events = mutableListOf<IntercomEvent>()

    companion object {
        @JvmStatic fun a(view: CardWebView, event: IntercomEvent) {
            view.events += event
        }
    }
}
