package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.features.live.models.LiveParticipantsModel
import com.syrino.android.ui.fragments.MBFragment

/** The people in a live space, with a search field over the list (hidden until asked for). */
class LiveSpaceParticipantsFragment : MBFragment() {
    lateinit var searchBarComponent: SearchBarComponent
        private set
    val participantsModel = LiveParticipantsModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchBarComponent = SearchBarComponent(requireContext(), SearchBarModel())
        searchBarComponent.model.onSearch = DeferredActionRunner(this, searchBarComponent.model, 22)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        searchBarComponent.renderAndPopulate()
        return searchBarComponent.rootView
    }
}
