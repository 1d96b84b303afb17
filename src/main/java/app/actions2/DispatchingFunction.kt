/*
 * A zero-argument callback that holds a target and an integer selector and, when invoked, switches
 * on the selector, casts the target to the type that case expects and acts on it. Most cases bind
 * a generated view binding to a component's rootView and return it. Other cases build a list
 * adapter, launch coroutines, toggle a space-selection flag, re-handle a profile's person, clear a
 * search field, or run a dialog's callback and dismiss it. Both fields are fixed at construction,
 * so each selector must be paired with a target of the matching type, or the cast throws.
 */
package app.actions2

import androidx.compose.foundation.text.input.clearText
import app.actions.MultiAction
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ComponentAttributionBinding
import com.syrino.android.databinding.ComponentAvatarHeaderBinding
import com.syrino.android.databinding.ComponentDynamicTitleHeaderBinding
import com.syrino.android.databinding.ComponentLinkEditBinding
import com.syrino.android.databinding.ComponentPlanLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentPollLinkAttachmentBinding
import com.syrino.android.databinding.ComponentPollLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentProgressBarBinding
import com.syrino.android.databinding.ComponentSpaceLinkAttachmentBinding
import com.syrino.android.databinding.ComponentSpaceLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentSpaceListItemBinding
import com.syrino.android.databinding.ComponentVideoAttachmentBinding
import com.syrino.android.databinding.TitleGutterAvatarBinding
import com.syrino.android.databinding.TitleGutterBadgeBinding
import com.syrino.android.databinding.TitleGutterButtonBinding
import com.syrino.android.databinding.TitleGutterIconBinding
import com.syrino.android.databinding.TitleGutterPersonBinding
import com.syrino.android.databinding.TitleGutterRichBinding
import com.syrino.android.databinding.TitleGutterTextBinding
import com.syrino.android.databinding.TitleGutterToggleBinding
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragmentModel
import com.syrino.android.features.content.posts.moving.components.SpaceListItemComponent
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.screens.preview.ProfilePreviewDialog
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.headers.AvatarHeaderComponent
import com.syrino.android.ui.components.headers.DynamicTitleHeaderComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.search.SearchModel
import com.syrino.android.ui.components.subcomponent.title.AvatarGutterItem
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterItem
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterItem
import com.syrino.android.ui.components.subcomponent.title.IconGutterItem
import com.syrino.android.ui.components.subcomponent.title.PersonGutterItem
import com.syrino.android.ui.components.subcomponent.title.RichGutterItem
import com.syrino.android.ui.components.subcomponent.title.TextGutterItem
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem

import kotlinx.coroutines.launch

import app.actions.CodeAction

import tracking.trackUserActivity

import profiles.refreshPerson

/**
 * Zero-argument callback whose behaviour is picked by [selector] and which acts on [target].
 */
public class DispatchingFunction(public val target: Any?, public val selector: Int) : () -> Any? {
      /**
       * The result is whatever the chosen branch yields: a binding, an adapter, the result of
       * clearText, or Unit. Callers that need a specific type must cast it back and know which
       * selector they used.
       */
      public override fun invoke(): Any? = when (selector) {
    // Binding cases all follow one pattern: cast the target, take its rootView, and return the
    // result of the matching binding's bind call. A wrong pairing fails at the cast, before bind
    // runs.
    0 -> {
        ComponentPlanLinkSmallAttachmentBinding.bind((target as PlanLinkAttachmentSmallComponent).rootView)
      }
    1 -> {
        ComponentPollLinkAttachmentBinding.bind((target as PollLinkAttachmentDefaultComponent).rootView)
      }
    2 -> {
        ComponentPollLinkSmallAttachmentBinding.bind((target as PollLinkAttachmentSmallComponent).rootView)
      }
    3 -> {
        // The adapter is created on the application-wide scope rather than a fragment scope, with
        // a fresh PeopleExplorerLoader on each invoke, so calling this twice builds two
        // independent adapters.
        ComponentAdapter.create(MBApplication.scope, PeopleExplorerLoader(),
            ((target as PeopleExplorerListFragment).requireContext()))
      }
    4 -> {
        ComponentAvatarHeaderBinding.bind((target as AvatarHeaderComponent).rootView)
      }
    5 -> {
        ComponentDynamicTitleHeaderBinding.bind((target as
            DynamicTitleHeaderComponent).rootView)
      }
    // The target is cast once when its scope is taken, and the same target is then handed to
    // trackUserActivity inside the launched coroutine. Invoke returns right after the launch,
    // without waiting for tracking to finish.
    6 -> {
        (target as UserActivityEvent).scope.launch {
          trackUserActivity(target)
        }
        // Returning Unit explicitly makes the branch's value Unit rather than the Job that launch
        // returns.
        Unit
      }
    // This acts as a two-step back action. If selectingSpace is false, the first invoke sets it to
    // true. If it is already true, the next invoke goes through handleBackPressed without
    // resetting the flag here.
    7 -> {
        val fragment = target as GlobalCreationFragment

        if (fragment.viewModel.selectingSpace) {
          FragmentNavigator.handleBackPressed()
        } else {
          fragment.viewModel.selectingSpace = true
        }
        Unit
      }
    // Unlike case 7, this sets the flag on a model directly and never navigates, so repeated
    // invokes leave it true.
    8 -> {
        (target as GlobalCreationFragmentModel).selectingSpace = true
        Unit
      }
    9 -> {
        ComponentSpaceLinkAttachmentBinding.bind((target as
            SpaceLinkAttachmentDefaultComponent).rootView)
      }
    10 -> {
        ComponentSpaceLinkSmallAttachmentBinding.bind((target as
            SpaceLinkAttachmentSmallComponent).rootView)
      }
    11 -> {
        ComponentLinkEditBinding.bind((target as LinkEditComponent).rootView)
      }
    12 -> {
        ComponentSpaceListItemBinding.bind((target as SpaceListItemComponent).rootView)
      }
    13 -> {
        ComponentVideoAttachmentBinding.bind((target as
            VideoAttachmentComponent).rootView)
      }
    14 -> {
        // The person is read once into a local, so the null check and the handlePerson call see
        // the same value. A null person makes this branch do nothing.
        val model = target as YourProfileFragmentModel
        val person = model.person

        if (person != null) model.handlePerson(person)
        Unit
      }
    // The result of clearText is returned as is, with no explicit Unit.
    15 -> (target as SearchModel).textFieldState.clearText()
    16 -> {
        ComponentProgressBarBinding.bind((target as ProgressBarComponent).rootView)
      }
    17 -> {
        // This mirrors case 14 on a different model type: handlePerson runs only when the person
        // is not null.
        val model = target as ProfilePreviewDialogModel
        val person = model.person

        if (person != null) model.handlePerson(person)
        Unit
      }
    // Selectors 18 to 25 bind the title gutter item types, one binding per gutter type.
    18 -> TitleGutterAvatarBinding.bind((target as AvatarGutterItem).rootView)
    19 -> {
        TitleGutterBadgeBinding.bind((target as BadgeGutterItem).rootView)
      }
    20 -> {
        TitleGutterButtonBinding.bind((target as ButtonGutterItem).rootView)
      }
    21 -> {
        TitleGutterIconBinding.bind((target as IconGutterItem).rootView)
      }
    22 -> {
        TitleGutterPersonBinding.bind((target as PersonGutterItem).rootView)
      }
    23 -> {
        TitleGutterRichBinding.bind((target as RichGutterItem).rootView)
      }
    24 -> {
        TitleGutterTextBinding.bind((target as TextGutterItem).rootView)
      }
    25 -> {
        TitleGutterToggleBinding.bind((target as ToggleGutterItem).rootView)
      }
    26 -> {
        val dialog = target as ProfilePreviewDialog
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        dialog.callback.invoke()
        dialog.dismiss()
        Unit
      }
    27 -> {
        MBApplication.scope.launch {
          // The cast happens inside the coroutine, so a mismatched target fails in the launched
          // job on the application scope, not in invoke itself.
          refreshPerson((target as Person))
        }
        Unit
      }
    28 -> {
        // This works on the current user only. trackUsedIntercom is called before commitChanges,
        // so the commit includes that change, with the target serving as the subscription handler.
        val user = User.current()
        user.trackUsedIntercom()
        user.commitChanges(target as SubscriptionHandler, MultiAction(20),
            CodeAction(12))
        Unit
      }
    else -> {
        // Any selector other than 0 to 28, including negative values, falls through to the
        // attribution binding, so an unexpected selector fails only if the target is not an
        // AttributionComponent.
        ComponentAttributionBinding.bind((target as AttributionComponent).rootView)
      }
  }
}
