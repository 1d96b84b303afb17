package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.VideoAssetData
import kotlinx.coroutines.flow.MutableStateFlow

/** Content being written before it is posted, with the media uploaded for it. */
open class BaseDraft {
    /** The newest uploaded asset; an uploaded video also becomes the draft's video. */
    var uploadedAsset: AssetData? = null
        set(value) {
            field = value
            if (value is VideoAssetData) uploadedVideoAsset = value
        }

    var uploadedVideoAsset: VideoAssetData? = null

    /** The video of the published post this draft edits, if any. */
    var originalVideo: VideoAssetData? = null

    var withCaptions = false
        private set

    /** Counts the asset changes, for those who show the draft's media. */
    @Transient val assetChanges = MutableStateFlow(0)

    val hasUploadedVideoAsset get() = uploadedVideoAsset != null
    val hasUploadedImageAsset get() = uploadedAsset.let { it != null && it !is VideoAssetData }
    val hasAnyVideo get() = hasUploadedVideoAsset || originalVideo != null

    val attachedVideoAsset: VideoAssetData get() = uploadedVideoAsset!!
    val existingVideo: VideoAssetData get() = originalVideo!!

    fun newAsset(): AssetData = uploadedAsset!!

    fun setCaptionsEnabled(enabled: Boolean) {
        withCaptions = enabled
    }

    fun notifyAssetChange() {
        assetChanges.value++
    }

    /** Holds media that would be lost. */
    fun isDirty() = toAttachment() != null

    /** The media to show as the draft's attachment: its video first, else the newest asset. */
    fun toAttachment(): AssetData? = uploadedVideoAsset ?: originalVideo ?: uploadedAsset
}
