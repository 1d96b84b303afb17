/*
 * Creates a thumbnail view with a freshly generated view id and keeps the attachment's pixel size
 * for layout.
 */
package com.syrino.android.features.media.attachments.image

import android.content.Context
import android.view.View
import com.syrino.android.features.media.views.ThumbnailView

class ImageAttachmentComponent(context: Context, val width: Int, val height: Int) {
    class Binding(val thumbnailView: ThumbnailView)

    private val binding = Binding(ThumbnailView(context).apply { id = View.generateViewId() })

    fun getBinding() = binding

    /**
     * Width over height: 1200 by 800 gives 1.5, while a height of 0 yields Infinity, or NaN when
     * the width is also 0.
     */
    fun getAspectRatio() = width.toFloat() / height
}
