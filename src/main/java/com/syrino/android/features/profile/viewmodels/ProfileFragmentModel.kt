package com.syrino.android.features.profile.viewmodels

import androidx.lifecycle.viewModelScope
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.SupplementalDataModel
import com.syrino.android.ui.utils.ModelFactory
import kotlinx.coroutines.launch

/** The model of another member's profile. */
class ProfileFragmentModel(private val members: MembersServiceImpl) : SupplementalDataModel(23) {
    /** Whether the member takes private chats, as the API last said. */
    var privateChatEnabled = false
        private set

    /** A private chat was switched on or off: asks the API again. */
    fun handleChatRealtime(event: PrivateChatEvent) {
        val id = person?.id ?: return
        viewModelScope.launch { runCatching { members.getMember(id) }.onSuccess { privateChatEnabled = it.privateChatEnabled } }
    }

    class Factory(members: MembersServiceImpl) : ModelFactory({ ProfileFragmentModel(members) })
}
