/*
 * Turns a video source into a view intent for an external player. The options pick a start
 * position, and the intent carries the url, the mime type and that position as an extra.
 */
package com.syrino.android.features.media.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.syrino.android.data.models.VideoSource

/** Plays videos in the device's video player. */
object VideoManager {
    /**
     * The extra key under which the start position, in milliseconds, travels in the intent.
     */
    const val EXTRA_START_POSITION_MS = "start_position_ms"

    /** How a source plays: where it starts. A live stream always starts at the live edge. */
    class PlaybackOptions(val startPositionMs: Long)

    /**
     * A recorded source saved at 90000 ms starts at 90000; a live one starts at 0 whatever its
     * saved position.
     */
    @JvmStatic
    fun resolvePlaybackOptions(source: VideoSource) = PlaybackOptions(if (source.isLive) 0 else source.positionMs)

    /**
     * Uri.parse does not validate, so a malformed url only fails in the receiving app.
     */
    @JvmStatic
    fun createPlaybackIntent(source: VideoSource, options: PlaybackOptions): Intent =
        Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(source.url), source.mimeType)
            .putExtra(EXTRA_START_POSITION_MS, options.startPositionMs)

    /**
     * startActivity throws ActivityNotFoundException when no app handles the intent.
     */
    @JvmStatic
    fun launch(context: Context, source: VideoSource) = context.startActivity(createPlaybackIntent(source, resolvePlaybackOptions(source)))
}
