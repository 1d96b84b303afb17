// Stand-in for the Intercom support messenger SDK, which is not rebuilt here: it keeps whether the
// messenger was presented, the unread count and the member logged in, so that the app's code runs.
package io.intercom.android.sdk

/** The messenger client. */
class Intercom private constructor() {
    var isPresented = false
        private set

    /** Conversations with replies the member has not read; the messenger's server keeps it current. */
    var unreadConversationCount = 0

    /** The id the messenger knows the member by, once logged in. */
    var loggedInUserId: String? = null
        private set

    /**
     * This only records the call; Intercom's present() opens the messenger screen.
     */
    fun present() {
        isPresented = true
    }

    /** Logs the member in by their id; a blank id is refused. */
    fun loginIdentifiedUser(userId: String, callback: IntercomStatusCallback) {
        if (userId.isBlank()) return callback.onFailure("Missing user id")
        loggedInUserId = userId
        callback.onSuccess()
    }

    companion object {
        private val client = Intercom()

        @JvmStatic fun client() = client
    }
}

/** The outcome of a messenger call. */
interface IntercomStatusCallback {
    fun onSuccess()
    fun onFailure(errorMessage: String)
}
