// Stand-ins for Firebase Messaging's ImageDownload and minified e.a (a notification opened).
package com.google.firebase.messaging

import android.content.Intent
import android.graphics.BitmapFactory
import java.net.URL

class ImageDownload(private val url: URL) {
    /**
     * Gives null for an undecodable image and has no size cap; Firebase's ImageDownload throws
     * IOException in those cases.
     */
    fun blockingDownload() = url.openStream().use(BitmapFactory::decodeStream)
}

object e {
    val opened = mutableListOf<Intent>()

    fun a(intent: Intent) { opened += intent }
}
