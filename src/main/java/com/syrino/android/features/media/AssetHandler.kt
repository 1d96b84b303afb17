package com.syrino.android.features.media

/** Rules for files the member uploads. */
object AssetHandler {
    /** The largest upload the API takes, in bytes. */
    const val MAX_FILE_SIZE = 25L * 1024 * 1024

    /** True for a file that is not empty and not over [MAX_FILE_SIZE]. */
    @JvmStatic
    fun isValidFileSize(size: Long) = size in 1..MAX_FILE_SIZE
}
