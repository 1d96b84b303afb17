// Stand-in for the Intercom support messenger SDK, which is not rebuilt here: it keeps whether the
// messenger was presented, so that the app's code runs.
package io.intercom.android.sdk

/** The messenger client. */
class Intercom private constructor() {
    var isPresented = false
        private set

    fun present() {
        isPresented = true
    }

    companion object {
        private val client = Intercom()

        @JvmStatic fun client() = client
    }
}
