/*
 * Each handler calls its consumer exactly once. A success forwards the response's results
 * unchanged. A failure logs a warning and sends an empty list.
 */
package com.syrino.android.features.content.gifs.data

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.gif.TenorGifData
import timber.log.Timber

/** Turns GIF search responses into the list of GIF URLs its consumer shows. */
object Gifs {
    @JvmStatic fun handleGifResult(target: MNConsumer<Any?>, data: TenorGifData) = target.accept(data.results)

    /** A failed search shows no GIFs. */
    @JvmStatic fun handleGifError(target: MNConsumer<Any?>, error: CommandError) {
        Timber.w("Could not load GIFs: %s", error.message)
        target.accept(emptyList<String>())
    }
}
