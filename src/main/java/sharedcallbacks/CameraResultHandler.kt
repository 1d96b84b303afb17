/*
 * Adapts a plain Kotlin function to MNConsumer, passing each delivered uri to it unchanged.
 */
package sharedcallbacks

import android.net.Uri
import com.syrino.android.app.callbacks.MNConsumer

/** Takes the photo the camera has saved at a uri and hands it on. */
class CameraResultHandler(private val onPhoto: (Uri) -> Unit) : MNConsumer<Uri> {
    override fun acceptThrows(value: Uri) = onPhoto(value)
}
