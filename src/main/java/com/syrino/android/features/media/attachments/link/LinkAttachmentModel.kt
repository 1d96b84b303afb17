/*
 * Wraps an optional click action that the plan, poll and space link models share by extending this
 * class.
 */
package com.syrino.android.features.media.attachments.link

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback

/** What a link attachment does when tapped: its own click handler, when the screen gives one. */
open class LinkAttachmentModel(var onClick: MNAction? = null) {
    /**
     * Lets a caller check for a handler before relying on signalClick.
     */
    fun hasClickHandler() = onClick != null

    fun signalClick() = MNCallback.safeInvoke(onClick)
}
