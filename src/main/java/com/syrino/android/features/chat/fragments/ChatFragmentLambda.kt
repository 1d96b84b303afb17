/*
 * Dispatches on caseIndex to one of thirty behaviours. Each case casts the captured target and the
 * incoming argument to concrete types before acting. The cases handle private-chat events in chat,
 * feed and member components, build dialogs, adjust ConstraintSets, subscribe realtime channels,
 * bind views, and clip avatar drawing to a circle. The caller must pair each index with a target
 * and argument of the expected types, or the first cast throws ClassCastException. Most cases
 * return Unit, and any index outside 0 to 28 falls to the drawing branch.
 */
package com.syrino.android.features.chat.fragments

import actions.TargetAction
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import callbacks.WrappedAction
import com.google.android.material.imageview.ShapeableImageView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.NetworkEventImpl
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.realtime.RealtimeChannel
import com.syrino.android.app.realtime.constants.PusherSubscriptionType
import com.syrino.android.data.constants.ColumnWidth
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.extensions.matchHeight
import com.syrino.android.features.chat.api.events.PrivateChatEvent
import com.syrino.android.features.chat.api.events.ToggleMemberPrivateChatEvent
import com.syrino.android.features.chat.component.ComposerBarDisabledModel
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.feed.cards.prompt.faceexplorer.FaceExplorerCard
import com.syrino.android.features.feed.cards.prompt.faceexplorer.FaceExplorerComponent
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.screens.BaseSpaceFeedFragment
import com.syrino.android.features.feed.screens.FeedScreensLambda
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.media.attachments.image.ImageAttachmentComponent
import com.syrino.android.features.media.views.ThumbnailView
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.ui.components.AvatarBarModel
import com.syrino.android.ui.components.CollapsibleContainerComponent
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.LinkComponent
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.VerticalSplitContainerComponent
import com.syrino.android.ui.components.drilldownselection.DrilldownRendererData
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarStyle
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.AutoClearedValue
import com.syrino.android.ui.utils.`AutoClearedValue$1$onCreate$1$1`
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.CustomTextView
import com.syrino.android.ui.views.StickyToastView
import com.pusher.client.Pusher
import controls.ToggleControls
import errors.ErrorAction
import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.identity.AppConfig
import io.intercom.android.sdk.imageloader.WallpaperLoader
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Shared callback whose behaviour is selected by [caseIndex]; [target] is the captured receiver.
 */
class ChatFragmentLambda(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Cases 7 and 22 return a Boolean and cases 10 to 12 return the delegated call's result. Every
     * other case returns Unit, so callers that need a value must use one of those indices.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val event = arg as PrivateChatEvent
                val fragment = target as ThreadConversationDetailFragment
                // Only a ToggleMemberPrivateChatEvent changes the stored per-user flag. The
                // visibility updates below run for any PrivateChatEvent, so the UI always resyncs
                // with the root setting.
                if (event is ToggleMemberPrivateChatEvent) {
                    val conversation = fragment.conversation
                    conversation.updatePrivateChatUserFlag(event.userId, event.memberPrivateChatEnabled)
                }
                (fragment.composerDisabledBar.model as ComposerBarDisabledModel)
                    .toggleVisible(fragment.conversation.isPrivateChatDisabledInRoot)
                // The disabled bar and the composer are driven by the same
                // isPrivateChatDisabledInRoot value, so one is shown exactly when the other is
                // hidden.
                fragment.composer.model
                    .toggleGone(fragment.conversation.isPrivateChatDisabledInRoot)
                return Unit
            }
            1 -> {
                // The cast only checks the argument's type. Its value is not used.
                arg as AvatarBarModel
                (target as BaseSpaceFeedFragment).onSeeMoreClicked()
                return Unit
            }
            2 -> {
                arg as IconGutterModel
                val fragment = target as PostDetailFragment
                // The menu's callback is another FeedScreensLambda bound to the same fragment with
                // case 2.
                DialogUtil.showRootMoreMenu(
                    fragment.viewContext,
                    fragment.getRootMenuTarget(),
                    fragment.hostContext,
                    FeedScreensLambda(fragment, 2)
                )
                return Unit
            }
            3 -> {
                val event = arg as PrivateChatEvent
                val component = target as FaceExplorerComponent
                val users = (component.model.cardModel as FaceExplorerCard).users
                // With no users the handler returns before touching the selected member, so
                // nothing is rebound.
                if (users.isEmpty()) {
                    return Unit
                }
                // The selected member is read from the selected avatar view's tag. It is null when
                // no avatar view is selected.
                val selectedMember = component.selectedAvatarView?.tag as MemberData?
                if (event is ToggleMemberPrivateChatEvent) {
                    // Only the first user with a matching id is updated. The update is silently
                    // skipped when that user's enabledFeatures is null.
                    val user = users.firstOrNull { it.id == event.userId }
                    if (user != null) {
                        user.enabledFeatures?.privateChat = event.memberPrivateChatEnabled
                    }
                    // The selected member is updated on its own, and only when its id matches the
                    // event's user id.
                    if (selectedMember != null) {
                        if (selectedMember.id == event.userId) {
                            selectedMember.enabledFeatures.privateChat = event.memberPrivateChatEnabled
                        }
                    }
                }
                // Rebinding runs for any private-chat event once a member is selected. It uses the
                // current selectedAvatarView, which is read again and null-checked.
                if (selectedMember != null) {
                    val avatarView = component.selectedAvatarView
                    if (avatarView != null) {
                        component.bindSelectedMember(selectedMember, avatarView)
                    }
                }
                return Unit
            }
            4 -> {
                val builder = arg as SmallDialogBuilder
                // The dialog gets a title and two gutter actions. Only the second carries
                // behaviour: the fragment wrapped in a TargetAction with code 17.
                builder.withTitle(2131953548)
                builder.withGutters(
                    ActionWithTitle(2131951873),
                    ActionWithTitle(2131953981, TargetAction(target as LiveBroadcastFragment, 17))
                )
                return Unit
            }
            5 -> {
                val builder = arg as SmallDialogBuilder
                builder.withTitle(2131952145)
                // Same layout as case 4, but the second action wraps the captured MNAction in a
                // WrappedAction with code 17.
                builder.withGutters(
                    ActionWithTitle(2131951873),
                    ActionWithTitle(2131953981, WrappedAction(17, target as MNAction))
                )
                return Unit
            }
            6 -> {
                val space = arg as FlexSpace
                // New events are cleared, with false, for every space except the event's parent
                // space.
                if (space.id != (target as NetworkEventImpl).parentId) {
                    space.eventFeature.clearNewEvents(false)
                }
                return Unit
            }
            7 -> {
                val reference = arg as WeakReference<*>
                // Returns true when the referent equals target. A cleared reference yields null,
                // which matches only a null target.
                return reference.get() == target
            }
            8 -> {
                val owner = arg as LifecycleOwner?
                owner?.lifecycle?.addObserver(`AutoClearedValue$1$onCreate$1$1`(target as AutoClearedValue<*>))
                return Unit
            }
            9 -> {
                arg as PrivateChatEvent
                (target as MainFragment).updateChatBadge(false)
                return Unit
            }
            10 -> {
                // Cases 10 to 12 forward the target and argument to a static helper and return its
                // result unchanged.
                return CardWebView.a(target as CardWebView, arg as IntercomEvent)
            }
            11 -> {
                return WallpaperLoader.b(target as ImageView, arg as Drawable)
            }
            12 -> {
                return OverlayPresenter.b(target as OverlayPresenter, arg as AppConfig)
            }
            13 -> {
                val fragment = arg as SpaceMembersFragment
                // A null tab type leaves the fragment on its current tab.
                val type = target as SpaceMembersFragment.MemberListType?
                if (type != null) {
                    fragment.switchToTab(type)
                }
                return Unit
            }
            14 -> {
                val set = arg as ConstraintSet
                val component = target as ImageAttachmentComponent
                // The thumbnail's dimension ratio is the aspect ratio's string form, as
                // ConstraintSet expects a ratio string.
                set.setDimensionRatio(component.getBinding().thumbnailView.id, component.getAspectRatio().toString())
                return Unit
            }
            15 -> {
                val view = arg as ShapeableImageView
                view.setOnClickListener(androidx.media3.ui.l_2(target as ToggleControls, 28))
                return Unit
            }
            16 -> {
                val view = arg as CustomTextView
                view.setText(
                    (target as CollapsibleContainerComponent).model.contentSummary
                )
                return Unit
            }
            17 -> {
                val set = arg as ConstraintSet
                val component = target as GifPickerItemComponent
                // The ratio string is built as width:height; for example, preview sizes 320 and
                // 240 give "320:240".
                set.setDimensionRatio(
                    component.getBinding().gifView.id,
                    component.model.previewWidth.toString() + ":" + component.model.previewHeight
                )
                return Unit
            }
            18 -> {
                val set = arg as ConstraintSet
                // These base constraints always apply. With no subtitle they are the only ones.
                set.matchHeight(2131363487, 0)
                set.connect(2131363487, ConstraintSet.LEFT, 2131362742, ConstraintSet.LEFT)
                set.connect(2131363487, ConstraintSet.RIGHT, 2131363157, ConstraintSet.RIGHT)
                val component = target as LinkComponent
                if (component.model.hasSubtitle()) {
                    // Alignment 1 places the second view to the right of the first and pins it to
                    // the parent's top, with resolved margins. Any other alignment stacks it below
                    // the first view, left-aligned, after the first view's bottom constraint is
                    // cleared.
                    if (component.model.subtitleAlignment == 1) {
                        set.clear(2131363487, ConstraintSet.RIGHT)
                        set.connect(2131363366, ConstraintSet.LEFT, 2131363487, ConstraintSet.RIGHT, component.resolveDimen(2131166570))
                        set.connect(2131363366, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, component.resolveDimen(2131166346))
                    } else {
                        set.connect(2131363487, ConstraintSet.RIGHT, 2131363157, ConstraintSet.RIGHT)
                        set.clear(2131363487, ConstraintSet.BOTTOM)
                        set.connect(2131363366, ConstraintSet.LEFT, 2131363487, ConstraintSet.LEFT)
                        set.connect(2131363366, ConstraintSet.TOP, 2131363487, ConstraintSet.BOTTOM)
                    }
                }
                return Unit
            }
            19 -> {
                val action = arg as MNAction
                val builder = SmallDialogBuilder()
                // Dialog actions are added in list order. The dialog is shown before the incoming
                // action runs.
                for (title in (target as ProgressButtonComponent).dialogActions) {
                    builder.addAction(title)
                }
                builder.show()
                action.run()
                return Unit
            }
            20 -> {
                val set = arg as ConstraintSet
                val component = target as HorizontalSplitContainerComponent
                // One model weight is split into left, center and right column weights through
                // ColumnWidth, and each is applied to its container.
                component.applyWeight(set, component.getBinding().leftComponentContainer, ColumnWidth.getLeftWeight(component.model.weight))
                component.applyWeight(set, component.getBinding().centerComponentContainer, ColumnWidth.getCenterWeight(component.model.weight))
                component.applyWeight(set, component.getBinding().rightComponentContainer, ColumnWidth.getRightWeight(component.model.weight))
                return Unit
            }
            21 -> {
                val view = arg as ThumbnailView
                view.loadThumbnail((target as VerticalSplitContainerComponent).model.backgroundImageUrl)
                return Unit
            }
            22 -> {
                val data = arg as DrilldownRendererData
                // Two renderer entries count as equal when their keys match, whatever their other
                // fields hold.
                return data.key == (target as DrilldownRendererData).key
            }
            23 -> {
                val channel = target as RealtimeChannel
                val pusher = arg as Pusher
                try {
                    // Only the PRIVATE and PRESENCE types subscribe. Any other subscription type
                    // leaves the channel unattached.
                    when (channel.subscriptionType) {
                        PusherSubscriptionType.PRIVATE -> {
                            Timber.d("Registering PRIVATE Channel: " + channel.channelName)
                            val privateChannel = pusher.subscribePrivate(
                                channel.channelName,
                                channel,
                                *channel.eventNames
                            )
                            // The double-bang throws NullPointerException on a null channel. The
                            // catch below handles only IllegalArgumentException, so that error
                            // propagates.
                            channel.attachChannelInstance(privateChannel!!)
                        }
                        PusherSubscriptionType.PRESENCE -> {
                            Timber.d("Registering PRESENCE Channel: " + channel.channelName)
                            val presenceChannel = pusher.subscribePresence(
                                channel.channelName,
                                channel,
                                *channel.eventNames
                            )
                            channel.attachChannelInstance(presenceChannel!!)
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // A rejected subscription is logged, and the channel is left without an
                    // attached instance.
                    Timber.e(e, "Registering Failed! Channel: " + channel.channelName)
                }
                return Unit
            }
            24 -> {
                val view = arg as StickyToastView
                val component = target as RecyclerComponent
                view.setStyle(component.model.floatingBadgeStyle)
                // The badge text is resolved against the view's own context.
                view.setTitle(component.model.floatingBadgeText.get(view.context))
                val floatingBadgeIconRes = component.model.floatingBadgeIconRes
                // A null icon resource clears any previous right icon instead of leaving it in
                // place.
                if (floatingBadgeIconRes != null) {
                    view.setRightIcon(floatingBadgeIconRes)
                } else {
                    view.clearRightIcon()
                }
                view.toggleSpinner(component.model.showFloatingBadgeSpinner)
                return Unit
            }
            25 -> {
                val event = arg as PrivateChatEvent
                val component = target as MemberListComponent
                val member = component.model.member
                if (event is ToggleMemberPrivateChatEvent) {
                    // Only the member whose id matches the event is changed.
                    // updatePrivateChatState then runs for every private-chat event.
                    if (event.userId == member.id) {
                        member.enabledFeatures.privateChat = event.memberPrivateChatEnabled
                    }
                }
                component.updatePrivateChatState()
                return Unit
            }
            26 -> {
                arg as AttributionModel
                (target as PostCardComposite).onCardClicked()
                return Unit
            }
            27 -> {
                val scrollTarget = arg as ProfileEditScrollTarget
                val model = target as ProfileFragmentModel
                // The handle from showFragmentForResult is stored on the model. The edit screen
                // opens at the given scroll target, with false as its second flag.
                model.profileEditResult =
                    FragmentNavigator.showFragmentForResult(ProfileEditFragment.create(scrollTarget, false))
                return Unit
            }
            28 -> {
                arg as CommandError
                (target as ErrorAction).run()
                return Unit
            }
            else -> {
                val scope = arg as ContentDrawScope
                // The indicator diameter is converted to pixels in the draw scope's density and
                // doubled. For example, a 12 px diameter gives a 24 px oval.
                val ovalSize = with(scope) { (target as SingleAvatarStyle).size.indicatorDiameter.toPx() } * 2
                val path = Path()
                // The oval spans from the origin to (ovalSize, ovalSize), so it is a circle in the
                // top-left corner. Content outside it is not drawn.
                path.addOval(Rect(Offset.Zero, Offset(ovalSize, ovalSize)))
                // Clip the content to a circle the size of the indicator
                scope.clipPath(path, ClipOp.Intersect) {
                    scope.drawContent()
                }
                return Unit
            }
        }
    }
}
