/*
 * Adapts a callback's raw result into what the wrapped target consumer expects, with kind choosing
 * how. Depending on kind it unwraps list items, maps them into feed cards, extracts text or a
 * message, or replaces a failure with a fallback such as an empty list, an empty string or a blank
 * conversation. Some error kinds also close the loading dialog, log a warning or reset deep-link
 * state before forwarding. Every kind ends by handing something to target, through accept or
 * MNCallback.safeInvoke, except the two gif kinds, which pass target to Gifs instead. Serializing
 * the dispatcher succeeds only if target is itself serializable, since it is a non-transient
 * field.
 */
package app.dispatch2

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.data.json.FeedData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MaintenanceMessageData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.gif.TenorGifData
import com.syrino.android.data.models.User
import com.syrino.android.extensions.empty
import com.syrino.android.features.ai.json.response.AiChatTextData
import com.syrino.android.features.content.gifs.data.Gifs
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.PriceModel
import com.syrino.android.ui.dialogs.LoadingDialog
import timber.log.Timber
import java.io.Serializable

// Converts a callback result and forwards it to [target]; [kind] selects the conversion.
class ResponseDispatcher(val kind: Int, val target: MNConsumer<Any?>): MNConsumer<Any>, Serializable {
    override fun acceptThrows(value: Any) {
        when (this.kind) {
            0 -> Gifs.handleGifResult(this.target, value as TenorGifData)
            1 -> Gifs.handleGifError(this.target, value as CommandError)
            2 -> { value as CommandError
                // The loading dialog is closed before the error is passed on, so the target acts
                // only after that dialog is gone.
                LoadingDialog.close()
                target.accept(value)
            }
            3 -> { value as PriceModel
                target.accept(value)
            }
            4 -> { value as LegacyButtonModel
                target.accept(value)
            }
            // Kinds 5, 8, 23 and 24 forward just the items list, while kinds 10, 16, 19 and 20
            // forward the whole ListData.
            5 -> { value as ListData<*>
                target.accept(value.items)
            }
            6 -> {
                value as CommandError
                // Failures for hosts, bundles and bundle members (kinds 6, 7 and 9) are logged and
                // answered with an empty ArrayList, so the target sees an empty list rather than
                // an error.
                Timber.w("Could not obtain hosts list: %s", value.message)
                target.accept(ArrayList<Any>())
            }
            7 -> { value as CommandError
                Timber.w("Could not obtain bundle list: " + value.message)
                target.accept(ArrayList<Any>())
            }
            8 -> { value as ListData<*>
                target.accept(value.items)
            }
            9 -> {
                value as CommandError
                Timber.w("Could not obtain bundle members list: %s", value.message)
                target.accept(ArrayList<Any>())
            }
            10 -> {value as ListData<*>
                target.accept(value)
            }
            11 -> {value as CommandError
                target.accept(value)
            }
            12 -> { value as CommandError

                Timber.Forest.e("Deep Link Endpoint Failed: " + value.message)

                // Deep-link state returns to READY before the target runs, and the target receives
                // the error wrapped as an endpoint-error DeepLinkResult rather than the raw
                // CommandError.
                DeepLinkManager.updateState(DeepLinkState.READY)

                MNCallback.safeInvoke(target, DeepLinkResult.endpointError(value))
            }
            13 -> {
                value as CommandError
                LoadingDialog.close()
                MNCallback.safeInvoke(target, value)
            }
            14 -> { value as CommandError
                LoadingDialog.close()
                MNCallback.safeInvoke(target, value)
            }
            15 -> {value as AiChatTextData
                target.accept(value.text)
            }
            16 -> {value as ListData<*>
                target.accept(value)
            }
            17 -> {value as AiChatTextData
                target.accept(value.text)
            }
            18 -> {value as ListData<*>
                // An empty result yields a new ConversationData instead of failing on items[0];
                // otherwise only the first item is used, so three conversations forward the first
                // one.
                target.accept(if(value.items.isEmpty()) ConversationData() else value.items[0]  as ConversationData)
            }
            19 -> {value as ListData<*>
                target.accept(value)
            }
            20 -> {value as ListData<*>
                target.accept(value)
            }
            21 -> {value as MaintenanceMessageData
                target.accept(value.message)
            }
            // A failed maintenance-message request forwards an empty string, so the target always
            // receives a String, whether from kind 21 or kind 22.
            22 -> {value as CommandError
                target.accept(String.empty())
            }
            23 -> {value as ListData<*>
                target.accept(value.items)
            }
            24 -> {value as ListData<*>
                target.accept(value.items)
            }
            25 -> {value as SearchResultData
                // For a flex space, the current user's host, moderator and member flags for that
                // space id are updated from the result before the space is cached, so
                // User.current() matches the forwarded space.
                if(value.isFlexSpace) {
                    var flexSpace = value.flexSpace
                    User.current().toggleFlexSpaceHost(flexSpace.id, flexSpace.isHost)
                    User.current().toggleFlexSpaceModerator(flexSpace.id, flexSpace.isModerator)
                    User.current().toggleFlexSpaceMember(flexSpace.id, flexSpace.isMember)
                }
                target.accept(Spaces.cache(value.toSpace()))
            }
            26 -> {value as ListData<*>
                // Every item must be FeedData or the cast inside map throws ClassCastException,
                // while an empty list forwards an empty list.
                target.accept(value.items.map{FeedCard.createFromFeedData(it as FeedData)})
            }
            27 -> {value as ListData<*>
                target.accept(value.items.map{FeedCard.createFromFeedData(it as FeedData)})
            }
            28 -> {value as ListData<*>
                target.accept(value.items.map{FeedCard.createFromSearchResultData(it as SearchResultData)})
            }
            else -> {value as ListData<*>
                // Any unlisted kind, such as 29 or -1, lands here and must receive a ListData
                // whose items are all PostData.
                target.accept(value.items.map{FeedCard.createFromPostData(it as PostData)})
            }
        }
    }
}
