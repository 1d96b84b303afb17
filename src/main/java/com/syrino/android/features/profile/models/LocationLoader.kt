package com.syrino.android.features.profile.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.LocationData
import com.syrino.android.models.utils.ToastUtil

/** The places whose names hold the search term, fetched again each time the term changes; [onLoaded] runs once they are in. */
class LocationLoader(private val onLoaded: MNAction) {
    val items = mutableListOf<LocationData>()
    var searchTerm = ""
        set(term) {
            field = term
            NetworkPresenter.searchLocations(term, {
                if (term != field) return@searchLocations
                items.clear()
                items += it.items
                onLoaded.run()
            }, ToastUtil::showError)
        }

    fun clear() = items.clear()
}
