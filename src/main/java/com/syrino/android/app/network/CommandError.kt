/*
 * An Exception carrying the server's message and HTTP status. The status defaults to 0, which
 * NetworkPresenter uses when no HTTP answer came back.
 */
package com.syrino.android.app.network

import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

/** A failed API command: the server's message and HTTP status. */
class CommandError(override val message: String, val status: Int = 0) : Exception(message) {
    companion object {
        /** The error of a file too large to upload (HTTP 413, as the API answers it). */
        @JvmStatic
        fun fileSizeExceeded() = CommandError(MBApplication.context.getString(R.string.error_file_size_exceeded), 413)
    }
}
