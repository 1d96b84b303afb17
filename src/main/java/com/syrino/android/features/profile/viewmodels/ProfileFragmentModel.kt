package com.syrino.android.features.profile.viewmodels

import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.SupplementalDataModel
import com.syrino.android.ui.utils.ModelFactory

/** The model of another member's profile. */
class ProfileFragmentModel(private val members: MembersServiceImpl) : SupplementalDataModel(23) {
    var privateChatEnabled = false

    fun handleChatRealtime(event: PrivateChatEvent) = person?.let { p -> members.getMember(p.id) { privateChatEnabled = it.privateChatEnabled } }

    class Factory(members: MembersServiceImpl) : ModelFactory({ ProfileFragmentModel(members) })
}
