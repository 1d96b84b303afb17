/*
 * Dispatches one of six profile-screen callbacks through a single function type: caseIndex picks
 * the branch, captured holds the object that branch needs, and the invoke argument carries the
 * per-call input. Each branch casts captured and p0 to the types it expects, so a mismatched
 * pairing throws at call time. Every branch returns Unit and works through side effects: styling a
 * button, opening a menu or a post, tagging semantics, saving a custom field or forwarding chat
 * events.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.User
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.api.events.ToggleMemberPrivateChatEvent
import com.syrino.android.features.chat.api.events.TogglePrivateChatEvent
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.models.view.ButtonViewModel
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.ButtonView
import listeners.AddIntroClickListener

class ProfileScreenCallback(
    val captured: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 styles the passed ButtonView as a filled button with a left icon in the
                // theme's button text colour, and wires its clicks to the captured
                // AddIntroFragment.
                val view = p0 as ButtonView
                view.setButtonModel(ButtonViewModel.asFill(MNString.fromStringRes(2131952320), 3, Network.current().theme))
                view.setIcon(
                    2131230851,
                    Network.current().theme.textOnButtonColor,
                    HorizontalAlignment.LEFT
                )
                // A fresh questions use case and service are built on each invocation, so no
                // instance is shared between buttons.
                val impl = GetAboutMeQuestionsImpl(AboutMeServiceImpl())
                view.setOnClickListener(AddIntroClickListener(captured as AddIntroFragment, impl, 6))
                Unit
            }
            1 -> {
                DialogUtil.showProfileEventsListMoreMenu((captured as MemberEventsListFragment).moreMenuTarget)
                Unit
            }
            2 -> {
                val event = captured as Event
                ContentController.selectPostId(event.id)
                    .withInstanceIndex(event.currentInstance.index)
                    .withSpinner(true)
                    .go()
                Unit
            }
            3 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                // The test tag is set only for UserState.Success; any other captured state leaves
                // the semantics receiver untouched.
                if (captured is UserState.Success) {
                    receiver.testTag = "Profile Edit Screen"
                }
                Unit
            }
            4 -> {
                // Here p0 is the new text value, written to the captured custom field of the
                // current user.
                User.current().updateTextCustomField(captured as CustomField, p0 as String)
                Unit
            }
            else -> {
                val privateChatEvent = p0 as PrivateChatEvent
                val fragment = captured as ProfileFragment
                // Events that are neither toggle type are silently ignored, and both toggle types
                // go to the same view-model handler.
                when (privateChatEvent) {
                    is ToggleMemberPrivateChatEvent -> fragment.viewModel.handleChatRealtime(privateChatEvent)
                    is TogglePrivateChatEvent -> fragment.viewModel.handleChatRealtime(privateChatEvent)
                }
                Unit
            }
        }
    }
}
