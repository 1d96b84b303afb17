/*
 * Models another member's profile on top of SupplementalDataModel, and tracks whether private chat
 * with that member is enabled.
 */
package com.syrino.android.features.profile.viewmodels

import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.SupplementalDataModel
import com.syrino.android.ui.utils.ModelFactory
import kotlinx.coroutines.Deferred

/** The model of another member's profile. */
class ProfileFragmentModel(private val members: MembersServiceImpl) : SupplementalDataModel(23) {
    /**
     * Stays false until a chat event leads to a member fetch.
     */
    var privateChatEnabled = false
    var profileEditResult: Deferred<Any?>? = null

    /**
     * The event's content is not read; it only triggers a fresh fetch of the member. With no
     * person set, nothing is fetched.
     */
    fun handleChatRealtime(event: PrivateChatEvent) = person?.let { p -> members.getMember(p.id) { privateChatEnabled = it.privateChatEnabled } }

    class Factory(members: MembersServiceImpl) : ModelFactory({ ProfileFragmentModel(members) })
}
