package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.features.feed.screens.DeferredActionRunner

/** A space that has an owner and can host a broadcast. */
open class OwnableSpace(id: Long = 0, name: String = "", val siloName: String = "") : Space(id, name) {
    var isMember = false

    companion object {
        /** The space with this id, if the app has loaded it. */
        @JvmStatic
        fun get(id: Long): OwnableSpace? = Spaces.get(id) as? OwnableSpace

        /** Hands the space to [consumer] on the main thread, if the app has loaded it. */
        @JvmStatic
        fun get(id: Long, consumer: MNConsumer<OwnableSpace>) = get(id)?.let { AppUtil.runOnUiThread { DeferredActionRunner(consumer, it, 15).run() } }
    }
}
