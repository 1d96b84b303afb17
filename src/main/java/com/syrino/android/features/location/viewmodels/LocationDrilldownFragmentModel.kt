/*
 * Holds the drilldown's locations and a factory that builds the model from the locations use case.
 */
package com.syrino.android.features.location.viewmodels

import androidx.lifecycle.ViewModel
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl
import com.syrino.android.ui.utils.ModelFactory

class LocationDrilldownFragmentModel(getLocations: GetLocationsUseCaseImpl) : ViewModel() {
    /**
     * Only the loader's items are kept; the loader object itself is not stored.
     */
    val locations = LocationLoader(100, getLocations).items

    class Factory(getLocations: GetLocationsUseCaseImpl) : ModelFactory({ LocationDrilldownFragmentModel(getLocations) })
}
