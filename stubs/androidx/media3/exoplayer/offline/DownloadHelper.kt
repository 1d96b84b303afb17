// Stand-in for media3's DownloadHelper (minified i).
package androidx.media3.exoplayer.offline

class DownloadHelper(@JvmField val i: Callback?) {
    fun interface Callback {
        fun onPrepared(helper: DownloadHelper)
    }
}
