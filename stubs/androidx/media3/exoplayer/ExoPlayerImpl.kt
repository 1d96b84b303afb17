// Stand-ins for media3-exoplayer's player (minified c_2), its internal update and message delivery (e.b).
package androidx.media3.exoplayer

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource

/**
 * Carries only a message here, while media3's ExoPlaybackException extends PlaybackException and
 * carries an error code and a type.
 */
class ExoPlaybackException(message: String) : Exception(message)

class PlaybackInfo(@JvmField val timeline: Timeline, @JvmField val periodId: MediaSource.MediaPeriodId, @JvmField val startPositionUs: Long, @JvmField val positionUs: Long)

class ExoPlayerImplInternal {
    class PlaybackInfoUpdate(@JvmField val playbackInfo: PlaybackInfo) {
        @JvmField var operationAcks = 0
        @JvmField var positionDiscontinuity = false
        @JvmField var discontinuityReason = 0
        @JvmField var hasPlayWhenReadyChangeReason = false
        @JvmField var playWhenReadyChangeReason = 0
    }
}

class PlayerMessage(@JvmField val target: Target, @JvmField val type: Int, @JvmField val payload: Any?) {
    fun interface Target {
        fun handleMessage(type: Int, payload: Any?)
    }
}

object e {
    fun b(message: PlayerMessage) { message.target.handleMessage(message.type, message.payload) }
}

class c_2(@JvmField var w0: PlaybackInfo) {
    @JvmField var I = 0
    @JvmField var J = 0
    @JvmField var K = false
    @JvmField var L = 0
    @JvmField var x0 = 0
    @JvmField var y0 = 0L
    @JvmField val n = ArrayList<Any>()
    @JvmField val m = Timeline.Period()

    fun A(info: PlaybackInfo, a: Int, b: Int, c: Boolean, d: Int, e: Long, f: Int, g: Boolean) { w0 = info }
}
