package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syrino.android.extensions.updateConstraints
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.features.media.views.ThumbnailView
import com.syrino.android.ui.components.todo.base.BaseComponent

class GifPickerItemModel(val previewUrl: String, val previewWidth: Int, val previewHeight: Int)

/** A GIF to pick: its preview, full width and in the preview's shape. */
class GifPickerItemComponent(context: Context, override val model: GifPickerItemModel) : BaseComponent<GifPickerItemModel>(context) {
    class Binding(val root: ConstraintLayout, val gifView: ThumbnailView)

    private val binding = ThumbnailView(context).apply { id = View.generateViewId() }.let { Binding(ConstraintLayout(context).apply { addView(it, -1, 0) }, it) }

    fun getBinding() = binding

    override fun onCreateView() = binding.root

    override fun render() {
        binding.gifView.loadThumbnail(model.previewUrl)
        binding.root.updateConstraints(ChatFragmentLambda(this, 17))
    }
}
