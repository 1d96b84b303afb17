/*
 * Holds the current attachment and a hook back to the view showing it. setAttachment does not fire
 * the hook, so a caller follows it with markDirty to refresh the view.
 */
package com.syrino.android.features.media.attachments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.data.json.AssetData

/** A media file attached to a post or message. */
class MediaAttachmentModel {
    var asset: AssetData? = null
        private set

    /** Set by the component: re-renders it. */
    var onDirty: MNAction? = null

    fun setAttachment(attachment: AssetData?) {
        asset = attachment
    }

    /**
     * Hands onDirty to MNCallback.safeInvoke, whether or not a component has set it yet.
     */
    fun markDirty() = MNCallback.safeInvoke(onDirty)
}
