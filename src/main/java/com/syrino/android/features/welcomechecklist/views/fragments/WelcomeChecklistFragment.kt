/*
 * The welcome checklist screen. Creating it runs a deferred action of kind 28 for the current
 * network and the main fragment. The adapter is a public field that this class never sets, so it
 * stays null until a caller assigns it.
 */
package com.syrino.android.features.welcomechecklist.views.fragments

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.ui.fragments.MBFragment

/** The new member's welcome checklist, fetched for the main screen when it first opens. */
class WelcomeChecklistFragment : MBFragment() {
    /** The adapter of the checklist's items, once the list is built. */
    var checklistAdapter: RecyclerView.Adapter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, and again each time the fragment is created anew.
        DeferredActionRunner(Network.current(), FragmentNavigator.mainFragment, 28).run()
    }

    companion object {
        /**
         * A bare fragment with no arguments.
         */
        @JvmStatic fun create() = WelcomeChecklistFragment()
    }
}
