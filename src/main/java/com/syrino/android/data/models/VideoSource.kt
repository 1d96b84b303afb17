/*
 * A playable video whose errors are logged to the server before reaching the caller.
 */
package com.syrino.android.data.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter

/** A playable video: where it is, its type, and where the member stopped watching it. */
class VideoSource(val url: String = "", val mimeType: String = "video/mp4", val positionMs: Long = 0, val isLive: Boolean = false) {
    /**
     * Logs under video_error with the URL and message, then hands the same error to onError.
     */
    fun reportError(onError: MNConsumer<CommandError>, error: CommandError) {
        NetworkPresenter.postLog("video_error", "$url: ${error.message}")
        onError.accept(error)
    }
}
