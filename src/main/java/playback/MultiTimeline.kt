/*
 * Two holders of media3 timelines: one exposes an array, the other a settable single timeline.
 */
package playback

import androidx.media3.common.Timeline

interface MultiTimeline {
    val timelines: Array<Timeline>
}

interface PeriodHolder {
    var timeline: Timeline
}
