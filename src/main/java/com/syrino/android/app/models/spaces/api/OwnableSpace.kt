package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.models.spaces.Spaces

/** A space that has an owner and can host a broadcast. */
open class OwnableSpace(id: Long = 0, name: String = "", val siloName: String = "") : Space(id, name) {
    companion object {
        /** The space with this id, if the app has loaded it. */
        @JvmStatic
        fun get(id: Long): OwnableSpace? = Spaces.get(id) as? OwnableSpace
    }
}
