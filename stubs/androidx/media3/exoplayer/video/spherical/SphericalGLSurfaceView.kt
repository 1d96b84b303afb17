// Stand-in for media3's SphericalGLSurfaceView (minified a, g, h).
package androidx.media3.exoplayer.video.spherical

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Not a view here, while media3's class extends GLSurfaceView.
 */
class SphericalGLSurfaceView {
    @JvmField val a = CopyOnWriteArrayList<VideoSurfaceListener>()
    @JvmField var g: SurfaceTexture? = null
    @JvmField var h: Surface? = null

    fun interface VideoSurfaceListener {
        fun onVideoSurfaceDestroyed(surface: Surface)
    }
}
