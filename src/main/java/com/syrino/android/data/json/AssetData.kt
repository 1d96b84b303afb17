package com.syrino.android.data.json

/** An uploaded file (image, document) as the API sends it back. */
open class AssetData(val id: Long = 0, val assetUrl: String? = null)
