package com.syrino.android.data.json

/** An uploaded video: an asset with a thumbnail image and a caption setting. */
class VideoAssetData(
    id: Long = 0,
    assetUrl: String? = null,
    var thumbnailUrl: String? = null,
    var thumbnailId: Long = 0,
    val isCaptionsEnabled: Boolean = false,
) : AssetData(id, assetUrl)
