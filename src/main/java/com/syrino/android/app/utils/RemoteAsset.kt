/*
 * Fetches images on RxJava's io scheduler and keeps up to 32 decoded bitmaps in memory by URL.
 */
package com.syrino.android.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/** Images fetched from their URLs ahead of showing them, kept in a small memory cache. */
object RemoteAsset {
    private val client = OkHttpClient()
    /**
     * sizeOf is not overridden, so the limit counts entries: the 33rd URL evicts the least
     * recently used bitmap.
     */
    private val images = LruCache<String, Bitmap>(32)

    @JvmStatic
    fun cachedImage(url: String): Bitmap? = images.get(url)

    /** Fetches and decodes the image at [url] in the background, unless it is cached already. */
    @JvmStatic
    fun preloadImage(url: String?) {
        if (url.isNullOrBlank() || images.get(url) != null) return
        // A null from the callable completes the Maybe empty, so a failed status or undecodable
        // body is neither cached nor logged.
        Maybe.fromCallable<Bitmap> {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) BitmapFactory.decodeStream(response.body!!.byteStream()) else null
            }
        }.subscribeOn(Schedulers.io())
            .subscribe({ images.put(url, it) }, { Timber.w(it, "Could not preload %s", url) })
    }
}
