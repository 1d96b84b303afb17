package com.syrino.android.data.models

/** A playable video: where it is, its type, and where the member stopped watching it. */
class VideoSource(val url: String = "", val mimeType: String = "video/mp4", val positionMs: Long = 0, val isLive: Boolean = false) {
    companion object
}
