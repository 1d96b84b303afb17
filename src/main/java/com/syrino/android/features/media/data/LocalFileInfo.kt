/*
 * Pairs a picked file's uri with its mime type, either of which may be null.
 */
package com.syrino.android.features.media.data

import android.net.Uri

/** A file the member picked on the device: where it is and what kind it is. */
class LocalFileInfo(val uri: Uri?, val mimeType: String?) {
    /**
     * False when the type is null. The match is case-sensitive: "image/png" gives true, while
     * "Image/png" gives false.
     */
    fun isImage() = mimeType?.startsWith("image/") == true
}
