/*
 * Shows the live space's participants under a search bar. The RecyclerView adapter reads
 * presence.shown on every call, so it reflects the current search. The bar is built in onCreate
 * and only rendered in onCreateView. Presence events are collected for the view's lifetime and
 * passed, together with the fragment, to collect.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.callbacks.collect
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.features.live.models.LiveParticipantsModel
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

/** The people in a live space, with a search field over the list (hidden until asked for). */
class LiveSpaceParticipantsFragment : MBFragment() {
    lateinit var searchBarComponent: SearchBarComponent
        private set
    /**
     * Set by create rather than through the arguments; reading space or participantsModel before
     * that throws.
     */
    lateinit var space: LiveSpaceImpl
    var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Built from space on first access, so space must already be set by then.
     */
    val participantsModel by lazy { LiveParticipantsModel(space) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchBarComponent = SearchBarComponent(requireContext(), SearchBarModel())
        // Searches go to a DeferredActionRunner holding this fragment and the bar's model.
        searchBarComponent.model.onSearch = DeferredActionRunner(this, searchBarComponent.model, 22)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        searchBarComponent.renderAndPopulate()
        val presence = space.participantPresence
        val rows = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Counts the shown list, which holds the matches while a search term is set.
            override fun getItemCount() = presence.shown.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = presence.shown[position].fullName
            }
        }
        adapter = rows
        // The presence flow replays nothing, so events emitted before this starts, or after the
        // view is destroyed, never reach collect.
        viewLifecycleOwner.lifecycleScope.launch { presence.events.collect { collect(this@LiveSpaceParticipantsFragment, it) } }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchBarComponent.rootView)
            addView(RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = rows })
        }
    }

    companion object {
        @JvmStatic fun create(space: LiveSpaceImpl) = LiveSpaceParticipantsFragment().apply { this.space = space }
    }
}
