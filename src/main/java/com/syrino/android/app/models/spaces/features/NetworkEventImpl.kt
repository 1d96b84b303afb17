package com.syrino.android.app.models.spaces.features

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.chat.fragments.ChatFragmentLambda

/** An event of the network in the space [parentId]. */
class NetworkEventImpl(val parentId: Long) {
    /** Clears the new-event markers of [spaces] other than the event's own. */
    fun clearOtherSpaces(spaces: Iterable<FlexSpace>) = spaces.forEach(ChatFragmentLambda(this, 6)::invoke)
}
