package com.syrino.android.features.media.attachments.image

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syrino.android.extensions.updateConstraints
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.features.media.views.ThumbnailView
import com.syrino.android.ui.components.todo.base.BaseComponent

class ImageAttachmentModel(val url: String, val width: Int, val height: Int)

/** An attached image: its thumbnail, full width and in the image's shape. */
class ImageAttachmentComponent(context: Context, override val model: ImageAttachmentModel) : BaseComponent<ImageAttachmentModel>(context) {
    class Binding(val root: ConstraintLayout, val thumbnailView: ThumbnailView)

    private val binding = ThumbnailView(context).apply { id = View.generateViewId() }.let { Binding(ConstraintLayout(context).apply { addView(it, -1, 0) }, it) }

    fun getBinding() = binding

    fun getAspectRatio() = model.width.toFloat() / model.height

    override fun onCreateView() = binding.root

    override fun render() {
        binding.thumbnailView.loadThumbnail(model.url)
        binding.root.updateConstraints(ChatFragmentLambda(this, 14))
    }
}
