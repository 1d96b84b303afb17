/*
 * Serializes the body to JSON once and sends the same text to the debug log and to the API, tagged
 * with the id, for example livestream_debug:42.
 */
package com.syrino.android.features.live.logging

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.presenters.utils.JsonConverter
import timber.log.Timber

/** Debug entries of live spaces, sent to the API's log under the live space's id. */
object LivestreamDebugLog {
    @JvmStatic
    fun toLivestreamDebug(liveSpaceId: Long, body: Any) {
        val message = JsonConverter.toJson(body)
        Timber.d("Livestream %d: %s", liveSpaceId, message)
        NetworkPresenter.postLog("livestream_debug:$liveSpaceId", message)
    }
}
