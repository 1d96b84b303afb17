/*
 * Sends one consumer callback to one of many handlers, picked by the index i fixed at
 * construction. Error branches take a CommandError and show a toast or dialog, or write a log
 * line. Success branches open screens, store conversations or send analytics. The remaining
 * indices only check the type of the result. One class therefore serves any place that expects an
 * MNConsumer<Any>, and the index alone decides its behaviour.
 */
package app.invite.handlers

import app.actions.MultiAction
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.feed.cards.post.StoryModel
import com.syrino.android.features.feed.screens.PostFragment
import com.syrino.android.features.invite.components.RewardStatusModel
import com.syrino.android.features.invite.screens.UserLevelFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.Log
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.screens.ErrorFragment
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Single class for many result and error consumers, chosen by [i].
 * Branches that only cast their input fail the same way on a wrong type.
 */
class InviteResultConsumer(@JvmField val i: Int) : MNConsumer<Any>, Serializable {
	@Throws(Throwable::class)
	override fun acceptThrows(result: Any) {
		when(i) {
			0 -> ToastUtil.showError(result as CommandError)
			1 -> {
				// The reward status model is only type-checked, and none of its contents are read.
				// The level screen is built from the current network id.
				result as RewardStatusModel
				UserLevelFragment.create(Network.current().id).show()
			}
			2 -> ToastUtil.showError(result as CommandError)
			3 -> {
				result as LegacyButtonModel
				LegacyAnalytics.sendEvent(
					"clicked invitee welcome modal dismiss button", "click", "button",
					"clicked_invitee_welcome_dismiss", Network.current().id
				)
				// The back navigation runs only after the dismiss analytics event has been sent.
				FragmentNavigator.handleBackPressed()
			}
			4 -> Timber.e(result as CommandError)
			5 -> {
				val error = result as CommandError
				// The loading dialog is closed before the error dialog opens, and MultiAction(3)
				// is handed to the error dialog as its action.
				LoadingDialog.close()
				DialogUtil.showError(error, MultiAction(3))
			}
			6, 7 -> DialogUtil.showError(result as CommandError)
			8 -> Timber.w("Could not fetch overflowed message: ${(result as CommandError).message}")
			9, 11 -> {
				val data = result as ConversationData
				Conversations.storeConversations(data)
				// The lookup runs after the store, so it reads the freshly stored data. It returns
				// null when no conversation has that id, and then no toast is shown.
				val conversation = Conversations.getConversation(data.id)
				// Shows a chat toast only while the main screen is visible
				if (conversation != null && FragmentNavigator.isMainFragmentShowing()) {
					FragmentNavigator.mainFragment?.handleShowChatToast(conversation)
				}
			}
			10, 12 -> Timber.w("Could not fetch conversation from Realtime update: ${(result as CommandError).message}")
			13 -> {
				result as LegacyButtonModel
				PostFragment.create().show()
			}
			// Index 14 ignores its input without a cast, so a result of any type passes.
			14 -> Unit
			15 -> Log.toServer(
				Log.Label.UNEXPECTED_LIVESTREAM_LOG_RESPONSE,
				"Error code: " + (result as CommandError).status
			)
			16 -> result as StoryModel
			17, 18, 19, 20, 21, 25, 26 -> result as CommandError
			22, 23 -> result as Double
			24, 27 -> result as Boolean
			28 -> {
				val message = result as String
				// Global loading dialogs are closed before the error screen is shown on top.
				AppUtil.closeGlobalLoadingDialogs()
				FragmentNavigator.showFragment(
					ErrorFragment.create(
						if (!message.isBlank()) MNString.fromString(message) else MNString.fromStringRes(2131952184),
						ErrorFragment.ResolutionAction.RELAUNCH
					)
				)
			}
			else -> result as Boolean
		}
	}
}
