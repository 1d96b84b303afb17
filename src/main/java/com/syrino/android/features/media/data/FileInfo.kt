/*
 * Describes a file by a uri string and an optional mime type; getEmpty gives an empty uri with no
 * type.
 */
package com.syrino.android.features.media.data

class FileInfo(val uri: String = "", val mimeType: String? = null) {
    companion object {
        @JvmStatic fun getEmpty() = FileInfo()
    }
}
