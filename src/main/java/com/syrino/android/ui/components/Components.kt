/*
 * Small models and components: a collapsible container's summary, a gif picker item's preview size
 * and view, a link's optional subtitle and dimension lookup, and a progress button's dialog
 * actions.
 */
package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.syrino.android.data.models.ActionWithTitle

class AvatarBarModel

class CollapsibleContainerModel(val contentSummary: String)

class CollapsibleContainerComponent(val model: CollapsibleContainerModel)

class GifPickerItemModel(val previewWidth: Int, val previewHeight: Int)

class GifPickerItemComponent(context: Context, val model: GifPickerItemModel) {
    class Binding(val gifView: ImageView)

    /**
     * generateViewId gives the gif view an id that does not clash with other generated ids.
     */
    private val binding = Binding(ImageView(context).apply { id = View.generateViewId() })

    fun getBinding() = binding
}

class LinkModel(val subtitle: String = "", val subtitleAlignment: Int = 0) {
    /**
     * Any non-empty text counts, even whitespace alone.
     */
    fun hasSubtitle() = subtitle.isNotEmpty()
}

class LinkComponent(val context: Context, val model: LinkModel) {
    fun resolveDimen(resId: Int) = context.resources.getDimensionPixelSize(resId)
}

class ProgressButtonComponent(val dialogActions: List<ActionWithTitle>)
