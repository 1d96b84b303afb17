/*
 * Each progress value sets isBusy and marks the model dirty. For example, 40 makes it busy and
 * dims the composer, while 100 clears it.
 */
package com.syrino.android.features.content.composer.component

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.components.todo.base.ComponentModel

/** The composer's state: the draft it edits, busy while an upload is short of 100 %. */
class ComposerComponentModel(val draftPost: DraftPost<out PostCard>) : ComponentModel() {
    val progressConsumer = MNConsumer<Int> {
        isBusy = it < 100
        markDirty()
    }
}
