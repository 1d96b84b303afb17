/*
 * Tracks the media attached to a draft. Setting uploadedAsset also records a video in
 * uploadedVideoAsset. uploadFile stores the chosen file, sets isUploading and starts the upload
 * through NetworkPresenter, with SwitchingCallbacks wrapping the caller's handlers. toAttachment
 * prefers an uploaded video, then the edited post's video, then the newest asset. DraftPoll adds
 * the post it was made from.
 */
package com.syrino.android.features.content.shared.data

import app.callbacks.SwitchingCallback
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.features.media.data.FileInfo
import kotlinx.coroutines.flow.MutableStateFlow

/** Content being written before it is posted, with the media uploaded for it. */
open class BaseDraft {
    /** The newest uploaded asset; an uploaded video also becomes the draft's video. */
    var uploadedAsset: AssetData? = null
        set(value) {
            field = value
            // A non-video or null asset leaves uploadedVideoAsset as it was: after a video and
            // then an image, both are set and toAttachment still returns the video.
            if (value is VideoAssetData) uploadedVideoAsset = value
        }

    var uploadedVideoAsset: VideoAssetData? = null

    /** The video of the published post this draft edits, if any. */
    var originalVideo: VideoAssetData? = null

    var fileInfo = FileInfo.getEmpty()
    var isUploading = false
    var embeddedLink = EmbeddedLinkData()

    /** An uploaded video still being transcoded; the transcoded asset takes its place. */
    var pendingVideoAsset: VideoAssetData? = null
    val hasPendingVideoAsset get() = pendingVideoAsset != null

    @Transient val _isDirtyFlow = MutableStateFlow(false)

    var withCaptions = false
        private set

    /** Counts the asset changes, for those who show the draft's media. */
    @Transient val assetChanges = MutableStateFlow(0)

    val hasUploadedVideoAsset get() = uploadedVideoAsset != null
    /**
     * True for any non-video asset, false for a video or when nothing is uploaded.
     */
    val hasUploadedImageAsset get() = uploadedAsset.let { it != null && it !is VideoAssetData }
    val hasAnyVideo get() = hasUploadedVideoAsset || originalVideo != null

    /**
     * Both getters throw when their value is null, so check hasUploadedVideoAsset or originalVideo
     * first.
     */
    val attachedVideoAsset: VideoAssetData get() = uploadedVideoAsset!!
    val existingVideo: VideoAssetData get() = originalVideo!!

    /**
     * originalVideo, captions and the file info don't count, so a draft editing a post that has
     * only its old video is not dirty.
     */
    fun isDirty() = uploadedAsset != null || hasPendingVideoAsset || embeddedLink.url.isNotEmpty()

    fun uploadFile(file: FileInfo, onUploaded: MNAction, onError: MNConsumer<CommandError>) {
        fileInfo = file
        isUploading = true
        NetworkPresenter.uploadAsset(null, file.uri, file.mimeType, SwitchingCallback(this, onUploaded, 0x18), SwitchingCallback(this, onError, 0x19))
    }

    fun newAsset(): AssetData = uploadedAsset!!

    fun setCaptionsEnabled(enabled: Boolean) {
        withCaptions = enabled
    }

    fun notifyAssetChange() {
        // Each call stores a new value, so collectors see a change, though a fast series may
        // arrive merged because StateFlow conflates.
        assetChanges.value++
    }

    /** The media to show as the draft's attachment: its video first, else the newest asset. */
    fun toAttachment(): AssetData? = uploadedVideoAsset ?: originalVideo ?: uploadedAsset
}

class DraftPoll(val originalPost: PostData = PostData()) : BaseDraft()
