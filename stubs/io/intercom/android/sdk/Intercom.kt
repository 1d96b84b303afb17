// Stand-in for the Intercom support messenger SDK, which is not rebuilt here: it keeps whether the
// messenger was presented and the unread count, so that the app's code runs.
package io.intercom.android.sdk

/** The messenger client. */
class Intercom private constructor() {
    var isPresented = false
        private set

    /** Conversations with replies the member has not read; the messenger's server keeps it current. */
    var unreadConversationCount = 0

    fun present() {
        isPresented = true
    }

    companion object {
        private val client = Intercom()

        @JvmStatic fun client() = client
    }
}
