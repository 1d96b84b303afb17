package com.syrino.android.features.profile.screens

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.LocationData
import com.syrino.android.ui.fragments.MBFragment

/** Searching for a place to put on the profile. */
class SearchLocationFragment : MBFragment() {
    /** The place picked, once the member picked one. */
    var location: LocationData? = null
        private set

    /** Keeps the picked place and leaves the search. */
    fun setLocation(location: LocationData) {
        this.location = location
        FragmentNavigator.handleBackPressed()
    }
}
