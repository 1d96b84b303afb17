package com.syrino.android.data.json

/** An uploaded file (image, video, document) as the API sends it. */
open class AssetData(val id: Long = 0, val assetUrl: String? = null, val mimeType: String = "")
