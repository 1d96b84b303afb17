// Stand-in for Chime's VideoSourceAdapter (minified a).
package com.xodee.client.video

import android.opengl.EGLContext

class VideoSourceAdapter {
    var eglContext: EGLContext? = null

    companion object {
        fun a(adapter: VideoSourceAdapter, context: EGLContext) { adapter.eglContext = context }
    }
}
