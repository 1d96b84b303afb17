/*
 * Handles two callbacks for a ReferredUserJoinedFragment, picked by the index i. Index 0 receives
 * referral link data and writes it into the fragment's clipboard field. Any other index handles a
 * button tap. Both paths read their state from the fragment f held by the instance, so its
 * clipboard field and referred user must be available when the callback fires.
 */
package app.invite.handlers

import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.models.User
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.invite.screens.ReferredUserJoinedFragment
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.utils.sendNavigationCommand
import java.io.Serializable

/**
 * Single class for consumers of [ReferredUserJoinedFragment], chosen by [i].
 * = 0 -> puts the received referral link into the clipboard field
 * else -> opens a chat with the referred user, or their profile when private chat is off
 */
class ReferredUserJoinedConsumer(@JvmField val f: ReferredUserJoinedFragment, @JvmField val i: Int) : MNConsumer<Any>,
 Serializable {
	@Throws(Throwable::class)
	override fun acceptThrows(result: Any) {
		when(i) {
			0 -> {
				val data = result as ReferralLinkData
				val model = f.clipboardField.model
				model.textToCopy = data.referralLink
				// The model is flagged as changed only after the new link has been written into
				// it.
				model.markDirty()
			}
			else -> {
				result as LegacyButtonModel
				// The button model is unused, and only the private-chat setting for the referred
				// user picks the path. Each path sends its own analytics event before it
				// navigates.
				if (User.current().isPrivateChatEnabled(f.referredUser)) {
					LegacyAnalytics.sendEvent(
						"clicked invite accepted modal say hello button", "click",
						"button", "clicked_invite_welcome_say_hello", Network.current().id
					)
					PairConversationDetailFragment.launchForMember(f.referredUser)
				} else {
					LegacyAnalytics.sendEvent(
						"clicked invite accepted modal view profile button", "click",
						"button", "clicked_invite_welcome_view_profile", Network.current().id
					)
					sendNavigationCommand(NavigateToProfile(f.referredUser.id))
				}
			}
		}
	}
}
