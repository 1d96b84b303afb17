/*
 * Keeps a Compose state list of places, so UI that reads it updates when it changes. Setting
 * searchTerm fetches the matching places. The second constructor instead loads a first batch once.
 */
package com.syrino.android.features.profile.models

import androidx.compose.runtime.mutableStateListOf
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.LocationData
import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl
import com.syrino.android.models.utils.ToastUtil
import kotlinx.coroutines.launch

/** The places whose names hold the search term, fetched again each time the term changes; [onLoaded] runs once they are in. */
class LocationLoader(private val onLoaded: MNAction) {
    val items = mutableStateListOf<LocationData>()
    var searchTerm = ""
        set(term) {
            field = term
            NetworkPresenter.searchLocations(term, {
                // Drops a reply to a term that has since been replaced. If Pa is followed by Par,
                // a late reply for Pa changes nothing.
                if (term != field) return@searchLocations
                items.clear()
                items += it.items
                onLoaded.run()
            }, ToastUtil::showError)
        }

    /** Up to [perPage] places to pick from, loaded once made. */
    constructor(perPage: Int, getLocations: GetLocationsUseCaseImpl) : this(MNAction {}) {
        // Adds to the list rather than replacing it.
        MBApplication.scope.launch { items += getLocations(perPage) }
    }

    fun clear() = items.clear()
}
