/*
 * Holds a poll's choices and, for each choice id, a tab title and the list fragment showing that
 * choice's answerers.
 */
package com.syrino.android.features.content.polls.views.fragments.lists

import com.syrino.android.ui.fragments.MBFragment

class PollChoice(val id: Long = 0, val text: String = "")

class PollChoices(val rawDataList: List<PollChoice> = emptyList()) {
    /**
     * Throws NoSuchElementException when no choice has the id. Otherwise it keeps at most the
     * first 20 characters, so a 30-character text is cut to 20.
     */
    fun getShortDisplayString(id: Long) = rawDataList.first { it.id == id }.text.take(20)
}

class PollData(val choices: PollChoices = PollChoices())

class PublicAnswerersFragment : MBFragment() {
    lateinit var pollCard: Lazy<PollData>
    val tabs = mutableMapOf<Long, Pair<String, PublicAnswerersList>>()

    fun registerTab(choiceId: Long, title: String, list: PublicAnswerersList) {
        // Registering a choice id that is already present replaces its tab.
        tabs[choiceId] = title to list
    }
}
