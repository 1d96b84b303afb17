package com.syrino.android.features.media.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/** A remote image's thumbnail; an image loader fills it from [thumbnailUrl]. */
class ThumbnailView(context: Context) : AppCompatImageView(context) {
    var thumbnailUrl: String? = null
        private set

    fun loadThumbnail(url: String) {
        thumbnailUrl = url
    }
}
