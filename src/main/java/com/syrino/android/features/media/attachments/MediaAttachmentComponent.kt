/*
 * Renders a model's optional asset into a plain image view and renders again each time the model
 * is marked dirty. The dirty hook is claimed during construction, so a model drives only the last
 * component built on it.
 */
package com.syrino.android.features.media.attachments

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.utils.RemoteAsset
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Shows the attached media's image, when there is an attachment. */
class MediaAttachmentComponent(context: Context, override val model: MediaAttachmentModel) : BaseComponent<MediaAttachmentModel>(context) {
    init {
        // Dirty signals that arrive before the root view exists are dropped, since render casts
        // that view.
        model.onDirty = MNAction { if (hasRootView()) render() }
    }

    override fun onCreateView(): View = ImageView(viewContext)

    override fun render() {
        val url = model.asset?.assetUrl
        (rootView as ImageView).apply {
            // With no asset the view is GONE, so it takes no space in its parent.
            visibility = if (model.asset != null) View.VISIBLE else View.GONE
            contentDescription = url
            // Shows whatever image the cache holds for the url; with no asset the bitmap is set to
            // null.
            setImageBitmap(url?.let { RemoteAsset.cachedImage(it) })
        }
    }
}
