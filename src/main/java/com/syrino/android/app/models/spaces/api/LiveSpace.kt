package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.features.feed.screens.DeferredActionRunner

/** A live space going on now: who runs it and who watches. */
class LiveSpace(
    val name: String = "",
    val abbreviatedCount: String = "",
    val creator: PersonThinData = PersonThinData(),
    val viewers: List<PersonThinData> = emptyList(),
    val id: Long = 0
) {
    val creatorId get() = creator.id

    /** Hands the space to [consumer] on the main thread. */
    fun deliver(consumer: MNConsumer<LiveSpace>) = AppUtil.runOnUiThread { DeferredActionRunner(consumer, this, 14).run() }
}
