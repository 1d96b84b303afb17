package com.syrino.android.features.content.shared.data

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.AssetData
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.presenters.utils.SubscriptionHandler

/** A post being written, to become a card of type [T]: the assets uploaded for it so far. */
open class DraftPost<T : PostCard> {
    val assets = mutableListOf<AssetData>()
    val hasUploadedVideoAsset get() = assets.any { it.mimeType.startsWith("video/") }

    /** Uploads [file] and attaches the asset; [onAttached] gets it once it is on the draft. */
    fun attachAsset(handler: SubscriptionHandler?, onAttached: MNConsumer<in AssetData>, onError: MNConsumer<in CommandError>, file: LocalFileInfo) =
        NetworkPresenter.uploadAsset(handler, file.uri.toString(), file.mimeType, { asset ->
            assets += asset
            onAttached.accept(asset)
        }, onError)
}
