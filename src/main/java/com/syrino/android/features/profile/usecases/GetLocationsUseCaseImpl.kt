package com.syrino.android.features.profile.usecases

import com.syrino.android.features.profile.service.LocationServiceImpl

/** The places a member can put on their profile, [perPage] at most. */
class GetLocationsUseCaseImpl(private val service: LocationServiceImpl) {
    suspend operator fun invoke(perPage: Int) = service.getLocations(perPage)
}
