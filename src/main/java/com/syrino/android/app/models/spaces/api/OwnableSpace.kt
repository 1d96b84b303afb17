package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.network.NetworkPresenter

/** A space that has an owner and can host a broadcast. */
open class OwnableSpace(id: Long = 0, name: String = "") : Space(id, name) {
    companion object {
        /** The space with this id: the one seen already, or else fetched from the API and kept. */
        @JvmStatic
        fun get(id: Long): OwnableSpace = Spaces.get(id) as? OwnableSpace
            ?: NetworkPresenter.fetch<OwnableSpace>("spaces/$id", OwnableSpace::class.java).also { Spaces.cache(it) }
    }
}
