package com.syrino.android.presenters.utils

import android.os.Environment

/** Checks on the device's storage. */
object OsUtil {
    /** True when the public Downloads directory exists or could be made. */
    @JvmStatic
    fun checkDownloadsDirectory(): Boolean {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return downloads.isDirectory || downloads.mkdirs()
    }
}
