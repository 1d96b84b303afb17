package com.syrino.android.features.profile.models

import androidx.compose.runtime.mutableStateListOf
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.LocationData
import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl
import kotlinx.coroutines.launch

/** Up to [perPage] places to pick from, loaded once made. */
class LocationLoader(perPage: Int, getLocations: GetLocationsUseCaseImpl) {
    val items = mutableStateListOf<LocationData>()

    init {
        MBApplication.scope.launch { items += getLocations(perPage) }
    }
}
