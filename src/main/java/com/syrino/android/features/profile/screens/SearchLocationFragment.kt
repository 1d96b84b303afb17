/*
 * Lets the member search for a place and pick one. Typed searches run through DeferredActionRunner
 * case 8 and fill the LocationLoader. The loader tells the list adapter when its items change. A
 * tap stores the place in location and goes back.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.LocationData
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.ui.fragments.MBFragment

/** Searching for a place to put on the profile: the places found for the typed term; a tap picks one. */
class SearchLocationFragment : MBFragment() {
    /** The place picked, once the member picked one. */
    var location: LocationData? = null
        /**
         * Only setLocation writes the place, so a non-null value always comes from a tap.
         */
        private set
    /**
     * The loader's callback refreshes the adapter, which re-reads the loader's item list.
     */
    val locationLoader: LocationLoader = LocationLoader { locationAdapter.notifyDataSetChanged() }
    /**
     * The adapter wraps loader.items itself, so the items must change in place for
     * notifyDataSetChanged to show them.
     */
    val locationAdapter by lazy { ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, locationLoader.items) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        val search = SearchBarComponent(context, SearchBarModel())
        // Searches run through runner case 8 with the search bar's model.
        search.model.onSearch = DeferredActionRunner(this@SearchLocationFragment, search.model, 8)
        // The bar is made visible before it is rendered, so it shows open.
        search.model.toggleVisible(true)
        search.renderAndPopulate()
        addView(search.rootView)
        addView(ListView(context).apply {
            adapter = locationAdapter
            // The index goes straight into loader.items, the same list the adapter shows, so the
            // tapped row and the place picked match.
            setOnItemClickListener { _, _, index, _ -> setLocation(locationLoader.items[index]) }
        })
    }

    /** Keeps the picked place and leaves the search. */
    fun setLocation(location: LocationData) {
        this.location = location
        // Leaves the search through the app's normal back handling.
        FragmentNavigator.handleBackPressed()
    }
}
