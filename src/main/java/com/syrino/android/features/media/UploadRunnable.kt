/*
 * Deletes its file when run and ignores the result, so an already-missing file raises no error.
 */
package com.syrino.android.features.media

import java.io.File

/** Deletes the temporary copy of a file once its upload has ended, either way. */
class UploadRunnable(private val copy: File) : Runnable {
    override fun run() {
        copy.delete()
    }
}
