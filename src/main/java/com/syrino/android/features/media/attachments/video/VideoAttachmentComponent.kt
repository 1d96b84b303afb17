/*
 * Wires an attached video's thumbnail and remove button to dispatched actions. It writes no model
 * data into the views, so render only sets the two listeners.
 */
package com.syrino.android.features.media.attachments.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.actions2.DispatchAction
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentVideoAttachmentBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** An attached video: tapping the thumbnail plays it, the remove button takes it off. */
class VideoAttachmentComponent(context: Context, override val model: VideoAttachmentModel) : BaseComponent<VideoAttachmentModel>(context) {
    /**
     * The binding is made once on first read, through an unchecked cast, so a wrong type fails
     * where thumbnail or removeButton is first used.
     */
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 13) as () -> ComponentVideoAttachmentBinding)

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_video_attachment, null, false)

    override fun render() {
        // The play action is built from the model's VideoSource, not from this component.
        binding.thumbnail.setOnClickListener { DispatchAction(model.videoSource, 18).run() }
        // The remove action receives the whole model, which carries onRemoveAttachment.
        binding.removeButton.setOnClickListener { DispatchAction(model, 11).run() }
    }
}
