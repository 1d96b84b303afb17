/*
 * A page loader for networks whose page callback hands the loader, the callback and the data
 * straight to PageLoader.handlePage.
 */
package com.syrino.android.features.onboarding.external.screens.searchnetwork

import app.flexspaces.PageLoader
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData

class ExternalNetworksLoader : PageLoader() {
    companion object {
        /**
         * Adds no handling of its own before delegating.
         */
        fun onNetworksLoaded(loader: ExternalNetworksLoader, onLoaded: MNConsumer<Any?>, data: ListData<*>) = PageLoader.handlePage(loader, onLoaded, data)
    }
}
