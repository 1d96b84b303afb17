package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.LocationData
import com.syrino.android.ui.fragments.MBFragment

/** Searching for a place to put on the profile. */
class SearchLocationFragment : MBFragment() {
    /** The place picked, once the member picked one. */
    var location: LocationData? = null
        private set

    /** Told of the place the member picks. */
    var onLocationSelected: MNConsumer<LocationData>? = null

    /** Keeps the picked place, hands it on and leaves the search. */
    fun setLocation(location: LocationData) {
        this.location = location
        onLocationSelected?.accept(location)
        FragmentNavigator.handleBackPressed()
    }
}
