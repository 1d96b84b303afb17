/*
 * Wraps the location service so callers invoke it as a function.
 */
package com.syrino.android.features.profile.usecases

import com.syrino.android.features.profile.service.LocationServiceImpl

class GetLocationsUseCaseImpl(private val service: LocationServiceImpl) {
    suspend operator fun invoke(perPage: Int) = service.getLocations(perPage)
}
