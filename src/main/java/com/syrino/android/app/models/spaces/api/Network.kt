package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.customfields.models.CustomField

/** The network (community) the app is signed in to. */
class Network(val id: Long = 0, val name: String = "", val primaryCustomField: CustomField = CustomField()) {
    companion object {
        private var current: Network? = null

        /** The current network, fetched from the API once and then kept. */
        @JvmStatic
        fun current(): Network = current ?: NetworkPresenter.fetch<Network>("networks/current", Network::class.java).also { current = it }
    }
}
