/*
 * Collects a post's text, its first web link and its uploaded assets. updateContent stores the
 * text and takes the first URL that Patterns.WEB_URL finds as pendingLink. resolveLink asks the
 * API for that link's preview, stores it as link and clears pendingLink. attachAsset uploads a
 * file and appends the returned asset. The has* checks sort assets by MIME prefix: "image/png"
 * counts as an image and "application/pdf" as a file.
 */
package com.syrino.android.features.content.shared.data

import android.util.Patterns
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.net.URLEncoder

/** A post being written, to become a card of type [T]: the assets uploaded for it so far. */
open class DraftPost<T : PostCard> {
    val assets = mutableListOf<AssetData>()
    val hasUploadedVideoAsset get() = assets.any { it.mimeType.startsWith("video/") }
    val hasAnyImage get() = assets.any { it.mimeType.startsWith("image/") }
    val hasAnyFile get() = assets.any { it.mimeType.startsWith("application/") }
    var content = ""
    var pendingLink: String? = null
    var link: EmbeddedLinkData? = null
    val hasPendingLink get() = pendingLink != null

    fun updateContent(text: String) {
        content = text
        // No match, or a match equal to the already resolved link, leaves pendingLink null; link
        // itself is kept even when the text no longer holds it.
        pendingLink = Patterns.WEB_URL.matcher(text).takeIf { it.find() }?.group()?.takeIf { it != link?.url }
    }

    fun resolveLink(handler: SubscriptionHandler, onDone: MNAction) =
        NetworkPresenter.call<EmbeddedLinkData>(handler, "links?url=" + URLEncoder.encode(pendingLink, "UTF-8"), EmbeddedLinkData::class.java, {
            link = it
            pendingLink = null
            onDone.run()
        }, { onDone.run() })

    /** Uploads [file] and attaches the asset; [onAttached] gets it once it is on the draft. */
    fun attachAsset(handler: SubscriptionHandler?, onAttached: MNConsumer<in AssetData>, onError: MNConsumer<in CommandError>, file: LocalFileInfo) =
        NetworkPresenter.uploadAsset(handler, file.uri.toString(), file.mimeType, { asset ->
            assets += asset
            // The asset is added before the callback runs, so onAttached already sees it in
            // assets.
            onAttached.accept(asset)
        }, onError)
}
