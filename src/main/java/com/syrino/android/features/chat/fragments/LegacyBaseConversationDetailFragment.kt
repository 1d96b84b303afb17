/*
 * Shows a conversation's messages in a recycler, with each message body drawn as a text component,
 * and loads further pages on request. The adapter and recycler are built lazily from conversation,
 * so conversation must be set before onCreateView runs. loadPage picks the backward or forward
 * load strategy and runs it in the fragment's lifecycle scope. On success it hands a
 * PaginationResult with the loaded count to a dispatcher along with the adapter.
 */
package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.consumers2.DispatchConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.chat.ChatMessageData
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentAdapter.PaginationDirection
import com.syrino.android.ui.components.recycler.PaginationResult
import com.syrino.android.ui.components.recycler.RecyclerComponent
import kotlinx.coroutines.launch

/** A conversation's messages, a page at a time; unread ones are marked read on the first load. */
open class LegacyBaseConversationDetailFragment : BaseConversationDetailFragment() {
    var isFirstLoad = true
    var lastScrollTimestamp = 0L
    /**
     * The adapter reads conversation.items directly, and each row wraps the message body in a new
     * TextModel.
     */
    val adapter by lazy { ComponentAdapter<ChatMessageData, TextModel, TextComponent>(conversation.items, { c, message -> TextComponent(c, TextModel().apply { setText(MNString.fromString(message.body)) }) }) }
    /**
     * Rendering fills the root before the adapter is attached. Because the lazy holds one
     * component, onCreateView always returns the same root view.
     */
    val recyclerComponent by lazy { RecyclerComponent(requireContext()).apply { renderAndPopulate(); getRecycler().adapter = adapter } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = recyclerComponent.rootView

    /**
     * Only a PageLoadResult.Success dispatches anything; any other result is dropped. The job
     * belongs to the lifecycle scope, so it is cancelled when the fragment is destroyed.
     */
    fun loadPage(direction: PaginationDirection) = lifecycleScope.launch {
        val strategy = if (direction == PaginationDirection.BACKWARDS) conversation.previousPageLoadStrategy else conversation.nextPageLoadStrategy
        (strategy.load() as? PageLoadResult.Success)?.let { DispatchConsumer(this@LegacyBaseConversationDetailFragment, adapter, 21).accept(PaginationResult(false, direction, it.count)) }
    }

    /**
     * True only when the conversation has at least one unread message; subclasses may override
     * this.
     */
    open fun shouldMarkMessagesRead() = conversation.data.unreadCount > 0
}
