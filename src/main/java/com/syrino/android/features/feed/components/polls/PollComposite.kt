/*
 * Tracks a poll's vote count per choice and the member's chosen choice, and redraws after a vote.
 */
package com.syrino.android.features.feed.components.polls

import android.content.Context
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.ui.components.ContainerComponent

/** A poll in a feed: the votes counted per choice and the member's own vote. */
class PollComposite(context: Context, votes: Map<Long, Int> = emptyMap()) : ContainerComponent(context) {
    /**
     * The map passed in is copied, so counting a vote never changes the caller's map.
     */
    val votes = votes.toMutableMap()
    var votedChoiceId: Long? = null
        private set

    /** Counts the member's vote, once it has been sent, and shows the poll again. */
    fun onVoteSubmitted(choice: ChoiceBodyData) {
        votedChoiceId = choice.choiceId
        // A choice not yet in the map starts at 0. For example, votes {7=3} becomes {7=4} for
        // choice 7, while choice 9 adds {9=1}.
        votes[choice.choiceId] = (votes[choice.choiceId] ?: 0) + 1
        // The redraw is skipped while no view exists.
        if (hasRootView()) render()
    }
}
