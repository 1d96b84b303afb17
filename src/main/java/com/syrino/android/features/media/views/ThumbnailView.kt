/*
 * An image view that records the url last passed to loadThumbnail, readable through url; that call
 * sets no image.
 */
package com.syrino.android.features.media.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class ThumbnailView(context: Context) : AppCompatImageView(context) {
    var url: String? = null

    fun loadThumbnail(url: String) {
        this.url = url
    }
}
