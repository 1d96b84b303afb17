/*
 * Draws the message composer bar and keeps it in step with its model. The component sets itself as
 * the model's onDirty hook. Its setters change a model field and mark it dirty, which re-renders
 * the bar once a root view exists. When the bar's view is created, the media attachment is
 * rendered and placed into the bar's container.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.callbacks2.ComposerTouchListener
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.media.attachments.MediaAttachmentComponent
import com.syrino.android.features.media.attachments.MediaAttachmentModel
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The bar at the bottom of a chat or comments where a message is written, with the media attached to it. */
class ComposerBarComponent(context: Context, override val model: ComposerBarModel) : BaseComponent<ComposerBarModel>(context) {
    val attachmentComponent: BaseComponent<*> = MediaAttachmentComponent(context, MediaAttachmentModel())

    init {
        // Before the view exists, a dirty mark does nothing; the first render picks up the current
        // state.
        model.onDirty = MNAction { if (hasRootView()) render() }
    }

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_composer_bar, null, false).also {
        attachmentComponent.renderAndPopulate()
        // Throws if the layout has no attachment_container; the attachment must be rendered first
        // so that its rootView exists here.
        it.findViewById<ViewGroup>(R.id.attachment_container)!!.addView(attachmentComponent.rootView)
    }

    override fun render() {
        // GONE, unlike INVISIBLE, takes no space in the layout.
        rootView.visibility = if (model.isGone) View.GONE else View.VISIBLE
        // Touch listeners are built with codes 0 and 1 and replaced on every render.
        rootView.findViewById<View>(R.id.input_field)!!.setOnTouchListener(ComposerTouchListener(this, 0))
        rootView.setOnTouchListener(ComposerTouchListener(this, 1))
        rootView.findViewById<ProgressBar>(R.id.upload_progress)!!.apply {
            visibility = if (model.isUploading) View.VISIBLE else View.GONE
            // Progress is set even while the bar is hidden, so it shows the last value when
            // uploading turns on again.
            progress = model.uploadProgress
        }
        rootView.findViewById<View>(R.id.video_options)!!.visibility = if (model.videoOptionsVisible) View.VISIBLE else View.GONE
    }

    fun resolveString(resId: Int): String = viewContext.getString(resId)

    fun setUploading(uploading: Boolean) {
        model.isUploading = uploading
        model.markDirty()
    }

    fun setVideoOptionsVisible(visible: Boolean) {
        model.videoOptionsVisible = visible
        model.markDirty()
    }

    /** Renders the bar and its attachment again. */
    fun refreshState() {
        renderAndPopulate()
        attachmentComponent.renderAndPopulate()
    }
}
