/*
 * Shows one member as a row and can swap in a fuller copy of them. render builds an
 * AttributionComponent in the row's attribution view, labels the follow button from the current
 * user's follow state, wires the follow and more-options buttons and updates the chat button.
 * loadMembers fetches the member by id, stores the answer in the model, marks the model expanded
 * and renders again. The loading flag keeps a second request from starting while one is out, and
 * both outcomes clear it so a failed load can be retried.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import app.callbacks2.ComponentBindingSupplier
import app.callbacks2.MemberListClickListener
import app.callbacks2.MemberListConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import androidx.core.view.isVisible
import com.syrino.android.databinding.ComponentMemberListItemBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A member's row: who they are, a follow button and more options. */
class MemberListComponent(context: Context, override val model: MemberListModel) : BaseComponent<MemberListModel>(context) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(ComponentBindingSupplier(this, 1) as () -> ComponentMemberListItemBinding)
    @JvmField var followRequestInFlight = false
    var loading = false

    override fun onCreateView() = LayoutInflater.from(viewContext).inflate(R.layout.component_member_list_item, null, false)

    override fun render() {
        val member = model.member
        val attribution = AttributionModel(member.name)
        attribution.onAvatarAndTitleClick = MNAction { MemberListConsumer(this, 2).accept(attribution) }
        // The child is given the row's attribution view as its root before it renders.
        AttributionComponent(viewContext, attribution).apply { rootView = binding.attribution }.renderAndPopulate()
        binding.followButton.setText(if (User.current().hasFollowedMember(member)) R.string.member_following else R.string.member_follow)
        // The two listeners take the same arguments in opposite order, which selects different
        // constructors of MemberListClickListener.
        binding.followButton.setOnClickListener(MemberListClickListener(this, member))
        binding.moreOptionsButton.setOnClickListener(MemberListClickListener(member, this))
        updatePrivateChatState()
    }

    fun updatePrivateChatState() {
        // Before the view exists this does nothing; render calls it again, so the button follows
        // the model once the row is shown.
        if (hasRootView()) binding.chatButton.isVisible = model.member.enabledFeatures.privateChat
    }

    /** Expands the row with the member as the API has them. */
    fun loadMembers() {
        if (loading) return
        loading = true
        NetworkPresenter.getMember(this, model.member.id, {
            model.member = it
            model.expanded = true
            loading = false
            renderAndPopulate()
        }, { loading = false })
    }
}
