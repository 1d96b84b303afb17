package com.syrino.android.features.feed.cards.prompt.faceexplorer

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.syrino.android.data.json.MemberData
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.features.chat.realtime.PrivateChatToggleEvent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.AvatarView

/** A prompt card of members' faces. */
class FaceExplorerCard(val users: List<MemberData>)

class FaceExplorerModel(val cardModel: Any)

/** The card's faces: a tap selects one, and the selected face is activated while its member takes private chats. */
class FaceExplorerComponent(context: Context, override val model: FaceExplorerModel) : BaseComponent<FaceExplorerModel>(context) {
    var selectedAvatarView: View? = null
    private val privateChatListener = ChatFragmentLambda(this, 3)

    override fun onCreateView() = LinearLayout(viewContext).also { PrivateChatToggleEvent.listen(privateChatListener) }

    override fun render() = (rootView as LinearLayout).run {
        removeAllViews()
        (model.cardModel as FaceExplorerCard).users.forEach { user ->
            addView(AvatarView(context).apply { tag = user; setOnClickListener { bindSelectedMember(user, it) } })
        }
    }

    fun bindSelectedMember(member: MemberData, view: View) {
        selectedAvatarView?.isSelected = false
        selectedAvatarView = view
        view.isSelected = true
        view.isActivated = member.enabledFeatures.privateChat
    }
}
