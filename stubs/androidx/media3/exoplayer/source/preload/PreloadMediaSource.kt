// Stand-in for media3's PreloadMediaSource (minified a).
package androidx.media3.exoplayer.source.preload

class PreloadMediaSource {
    var isReleased = false

    companion object {
        fun a(source: PreloadMediaSource) { source.isReleased = true }
    }
}
