/*
 * Receives the stored video's asset data and builds a DeferredActionRunner over the composer model
 * with kind 27, running it at once. The action it wraps redraws the video attachment first and
 * then the composer.
 */
package attachmentcallbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.AssetData
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent

/** Once a video is on the draft, its upload counts as complete and the video attachment and the composer draw it. */
class VideoAttachmentCallback(
    private val videoComponent: VideoAttachmentComponent,
    private val composer: ComposerComponent
) : MNConsumer<AssetData> {
    override fun acceptThrows(value: AssetData) {
        DeferredActionRunner(composer.model, MNAction {
            videoComponent.renderAndPopulate()
            composer.renderAndPopulate()
        }, 27).run()
    }
}
