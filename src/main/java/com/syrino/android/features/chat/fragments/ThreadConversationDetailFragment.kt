package com.syrino.android.features.chat.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.features.chat.component.ComposerBarDisabledModel
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.realtime.PrivateChatToggleEvent
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.fragments.MBFragment

/** A thread's conversation: its composer, or a bar in its place while the thread's starter has private chat off. */
class ThreadConversationDetailFragment : MBFragment() {
    lateinit var conversation: Conversation
    lateinit var composerDisabledBar: ViewComponent
    lateinit var composer: ComposerBarComponent
    private val privateChatListener = ChatFragmentLambda(this, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        val off = conversation.isPrivateChatDisabledInRoot
        composerDisabledBar = ViewComponent(TextView(context).apply { setText(R.string.chat_private_disabled) }, ComposerBarDisabledModel().apply { toggleVisible(off) })
        composer = ComposerBarComponent.create(context, ComposerBarModel().apply { isGone = off })
        composerDisabledBar.renderAndPopulate()
        addView(composerDisabledBar.rootView)
        addView(composer.rootView)
        PrivateChatToggleEvent.listen(privateChatListener)
    }
}
