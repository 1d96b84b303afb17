// Stand-in for the Chime SDK's video render view, a device surface that can't run here: a view that flips when mirrored.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video

import android.content.Context
import android.view.View

class DefaultVideoRenderView(context: Context) : View(context) {
    var mirror = false
        set(value) {
            field = value
            scaleX = if (value) -1f else 1f
        }
}
