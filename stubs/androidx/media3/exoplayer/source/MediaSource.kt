// Stand-in for media3's MediaSource.
package androidx.media3.exoplayer.source

interface MediaSource {
    /**
     * Only periodUid and adGroupIndex here; media3's also carries adIndexInAdGroup,
     * windowSequenceNumber and nextAdGroupIndex.
     */
    data class MediaPeriodId(@JvmField val periodUid: Any, @JvmField val adGroupIndex: Int = -1) {
        val isAd get() = adGroupIndex != -1
    }
}
