/*
 * Fetches one page of locations from the API through NetworkPresenter.
 */
package com.syrino.android.features.profile.service

import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.LocationData

class LocationServiceImpl {
    /**
     * perPage goes straight into the query string.
     */
    suspend fun getLocations(perPage: Int) = NetworkPresenter.fetchItems<LocationData>("locations?per_page=$perPage")
}
