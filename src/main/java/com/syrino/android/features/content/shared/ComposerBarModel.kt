/*
 * State for the composer bar. uploadProgressConsumer and toggleGone each change a field and call
 * markDirty, which runs onDirty if it is set. Plain field writes do not re-render until something
 * marks the model dirty.
 */
package com.syrino.android.features.content.shared

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNResult
import com.syrino.android.features.content.shared.data.BaseDraft

/** The composer bar's callbacks for a finished touch (each answers whether it used the touch), its draft and upload state. */
class ComposerBarModel(
    var onInputFieldTouch: MNResult<Boolean>? = null,
    var onTouch: MNResult<Boolean>? = null,
    var draft: BaseDraft = BaseDraft(),
) {
    var isUploading = false
    var uploadProgress = 0
    var videoOptionsVisible = false
    var isGone = false

    /** Set by the component: re-renders it. */
    var onDirty: MNAction? = null

    /** Takes upload progress in percent. */
    val uploadProgressConsumer = MNConsumer<Int> {
        // Stored as given; for example, 42 becomes the progress bar's value on the next render.
        uploadProgress = it
        markDirty()
    }

    fun markDirty() = MNCallback.safeInvoke(onDirty)

    fun toggleGone(gone: Boolean) {
        // Only the flag is set here; the view switches to GONE when the resulting render runs.
        isGone = gone
        markDirty()
    }
}
