/*
 * Adapts the members who gave one RSVP response into TextComponent rows showing each name. load
 * requests the event's RSVPs for that response and instance, replaces the items with the answer
 * and passes them on through a DispatchConsumer. On failure it clears isLoading, redraws and shows
 * an error toast.
 */
package com.syrino.android.features.events.screens

import app.consumers2.DispatchConsumer
import com.google.gson.reflect.TypeToken
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.recycler.ComponentAdapter

/** Members who gave [response] to event [eventId]; rows show once loaded. */
class RsvpMembersList(val space: OwnableSpace, val response: RsvpResponse, private val eventId: Long) :
    ComponentAdapter<MemberData, TextModel, TextComponent>(createComponent = { context, member -> TextComponent(context, TextModel().apply { setText(MNString.fromString(member.name)) }) }) {
    var hasMembers = false
    var isLoading = false
    var selectedMember: MemberData? = null

    fun load(handler: SubscriptionHandler, instanceIndex: String, onLoaded: MNConsumer<Any?>?) {
        isLoading = true
        // The enum prints as its name, so event 7, YES and instance "0" make
        // "events/7/rsvps?response=YES&instance=0".
        NetworkPresenter.call<ListData<MemberData>>(handler, "events/$eventId/rsvps?response=$response&instance=$instanceIndex",
            object : TypeToken<ListData<MemberData>>() {}.type, {
                items.clear()
                items += it.items
                DispatchConsumer(this, onLoaded, 3).accept(items)
            }, { isLoading = false; refreshState(); ToastUtil.showError(it) })
    }

    // Rows show only when hasMembers is true and no load is running; otherwise the count is 0 even
    // when items are held.
    override fun getItemCount() = if (hasMembers && !isLoading) items.size else 0

    fun refreshState() = notifyDataSetChanged()

    // indexOf compares with equals; a member not in the list, or null, gives -1 and nothing is
    // notified.
    fun notifyItemChanged(member: MemberData?) = items.indexOf(member).let { if (it >= 0) notifyItemChanged(it) }
}
