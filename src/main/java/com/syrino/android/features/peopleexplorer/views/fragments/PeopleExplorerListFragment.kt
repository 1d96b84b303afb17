/*
 * Shows the network's members in a RecyclerView built in code with a vertical LinearLayoutManager.
 */
package com.syrino.android.features.peopleexplorer.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions2.DispatchingFunction
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.fragments.MBFragment

/** The list of the network's members. */
class PeopleExplorerListFragment : MBFragment() {
    /** Built on first use, once the fragment is attached. */
    @Suppress("UNCHECKED_CAST")
    val adapter = lazy(DispatchingFunction(this, 3) as () -> ComponentAdapter<*, *, *>)

    /**
     * Each call builds a new RecyclerView. Reading adapter.value here creates the adapter on first
     * use, and later views reuse that same instance because lazy caches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter.value
        }
}
