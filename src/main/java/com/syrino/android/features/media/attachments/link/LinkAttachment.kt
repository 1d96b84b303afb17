package com.syrino.android.features.media.attachments.link

import com.syrino.android.app.network.NetworkPresenter

/** A link to a plan, poll or space embedded in a post: where it leads and what it shows. */
class LinkAttachment(val url: String = "", val title: String = "", val objectType: String = "", val objectId: Long = 0) {
    /** Tells the API the member opened the embedded link. */
    fun sendReadEventForEmbeddedLink() = NetworkPresenter.postAnalyticsEvent(
        mapOf("name" to "embedded_link_read", "object_type" to objectType, "object_id" to objectId, "url" to url)
    )
}
