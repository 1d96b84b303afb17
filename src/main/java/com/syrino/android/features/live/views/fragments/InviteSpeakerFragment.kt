/*
 * Lays out a search bar and an invite button in a horizontal row. Searches go to a
 * DeferredActionRunner with the bar's model. The button sends the ids of the members in
 * speakerSelection to NetworkPresenter.inviteSpeakers for this live space.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.features.live.models.MemberSearch
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterItem
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import com.syrino.android.ui.fragments.MBFragment

/** Searches members of [space] to invite as speakers; the button invites those picked. */
class InviteSpeakerFragment(private val space: LiveSpace) : MBFragment() {
    /**
     * These are two separate searches, and the invite request reads only speakerSelection's member
     * list, so an empty selection sends an empty id list.
     */
    val speakerSearch = MemberSearch()
    val speakerSelection = MemberSearch()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val search = SearchBarComponent(requireContext(), SearchBarModel())
        search.model.onSearch = DeferredActionRunner(this, search.model, 16)
        search.model.toggleVisible(true)
        val invite = ButtonGutterItem(requireContext(), ButtonGutterModel(getString(R.string.invite_speakers)))
        return LinearLayout(requireContext()).apply {
            listOf(search, invite).forEach { it.renderAndPopulate(); addView(it.rootView) }
            invite.binding.button.setOnClickListener {
                // Marks the button busy and dirty before the request so it shows progress during
                // the call. On failure it goes idle and a toast shows the error; on success the
                // button model and fragment go to a DeferredActionRunner.
                invite.model.isBusy = true
                invite.model.markDirty()
                NetworkPresenter.inviteSpeakers(this@InviteSpeakerFragment, space.id, speakerSelection.memberList.map { it.id }, {
                    DeferredActionRunner(invite.model, this@InviteSpeakerFragment, 17).run()
                }) {
                    invite.model.markIdle()
                    ToastUtil.showError(it)
                }
            }
        }
    }
}
