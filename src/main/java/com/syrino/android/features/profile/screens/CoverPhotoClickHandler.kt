/*
 * Runs on the IO dispatcher, so reading the raw resource and writing the file stay off the main
 * thread, and only the callback switches back to Main.
 */
package com.syrino.android.features.profile.screens

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

/** Copies the tapped background into the app's cache under a new uuid, then hands that uuid to [onSelect] on the main thread. */
class CoverPhotoClickHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val resourceId: Int,
    private val onSelect: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch(Dispatchers.IO) {
            // A random name gives every tap its own cache file, so a second tap never overwrites
            // the first.
            val uuid = UUID.randomUUID().toString()
            // Both streams are closed by use, even when the copy throws.
            context.resources.openRawResource(resourceId).use { File(context.cacheDir, uuid).outputStream().use(it::copyTo) }
            withContext(Dispatchers.Main) { onSelect(uuid) }
        }
    }
}
