/*
 * Reads a file size from a uri: file uris go straight to the file system, and all others ask the
 * content resolver for the size column.
 */
package com.syrino.android.extensions

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** The size in bytes of the file at this uri, or 0 when it can't be read. */
fun Uri.targetFileSize(contentResolver: ContentResolver): Long {
    if (scheme == ContentResolver.SCHEME_FILE) return File(path ?: return 0).length()
    return contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
        // A null cursor, an empty result and a null size all give 0.
        if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else 0L
    } ?: 0L
}
