/*
 * Turns an HTML string into a column of images. Each link that contains an image becomes an
 * ImageComponent of the first image's src. A tap passes the link, this component and the image to
 * a SwitchingCallback of kind 5. Nothing else in the HTML is shown.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.callbacks.SwitchingCallback
import app.tasks.DeferredTask
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent
import org.jsoup.Jsoup

class HtmlBlocksComponent(context: Context, override val model: String) : BaseComponent<String>(context) {
    var linkCallback: MNBiConsumer<HtmlBlocksComponent, String>? = null

    override fun onCreateView(): View = LinearLayout(viewContext).apply { orientation = LinearLayout.VERTICAL }

    override fun render() {
        val column = rootView as LinearLayout
        column.removeAllViews()
        // For example, a link wrapping an img with src a.png followed by a paragraph yields one
        // image for a.png, and the paragraph is dropped.
        for (link in Jsoup.parse(model).select("a:has(img)")) {
            // The :has(img) selector guarantees an img inside the link, so the !! holds.
            val image = ImageComponent(viewContext, link.selectFirst("img")!!.attr("src"))
            image.renderAndPopulate()
            image.rootView.setOnClickListener { SwitchingCallback(link, this, 5).accept(image) }
            column.addView(image.rootView)
        }
    }
}

class ImageComponent(context: Context, override val model: String) : BaseComponent<String>(context) {
    override fun onCreateView(): View = ImageView(viewContext)

    override fun render() {
        rootView.tag = model
        // The URL is kept as the view's tag, and a DeferredTask of kind 4 is posted to the view's
        // queue.
        rootView.post(DeferredTask(this, 4))
    }

    /** Fills the view with the image from its top, when [cropTop]; else centred. */
    fun setScaleTypeCropTop(cropTop: Boolean) = (rootView as ImageView).run {
        // CENTER_CROP ignores imageMatrix, so the matrix below only takes effect when cropTop is
        // true.
        scaleType = if (cropTop) ImageView.ScaleType.MATRIX else ImageView.ScaleType.CENTER_CROP
        // Without a drawable of positive width, only the scale type changes.
        val image = drawable?.takeIf { it.intrinsicWidth > 0 } ?: return@run
        // A 300x200 view with a 100x100 image gives max(3, 2) = 3. The image becomes 300x300,
        // anchored at the top-left, with its bottom cut off.
        val scale = maxOf(width.toFloat() / image.intrinsicWidth, height.toFloat() / image.intrinsicHeight)
        imageMatrix = Matrix().apply { setScale(scale, scale) }
    }
}
