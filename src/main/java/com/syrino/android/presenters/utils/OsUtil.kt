/*
 * Storage checks for the public Downloads folder.
 */
package com.syrino.android.presenters.utils

import android.os.Environment
import java.io.File

/** Checks on the device's storage. */
object OsUtil {
    /** True when the public Downloads directory exists or could be made; false without external storage. */
    @JvmStatic
    fun checkDownloadsDirectory(): Boolean {
        val downloads: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // isDirectory goes first because mkdirs returns false for a directory that already exists.
        return downloads != null && (downloads.isDirectory || downloads.mkdirs())
    }
}
