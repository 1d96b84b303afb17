/*
 * Keeps a clamped percentage and calls the component's hook on every set.
 */
package com.syrino.android.features.media.progress

import com.syrino.android.app.callbacks.MNAction

/** A progress bar's state: [progress], 0 to 100. */
class ProgressBarModel {
    var progress = 0
        private set
    /** Set by the component to re-render when the model is marked dirty. */
    var onDirty: MNAction? = null

    fun setCurrentProgress(percent: Int) {
        // Clamped into range: 150 becomes 100 and -5 becomes 0.
        progress = percent.coerceIn(0, 100)
        // Fires even when the value is unchanged; with no hook set, nothing renders.
        onDirty?.run()
    }
}
