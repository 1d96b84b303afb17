/*
 * Lets one Function1 class stand in for many small callbacks: the caseId given at construction
 * picks which private body invoke runs. invoke casts the untyped argument to that body's parameter
 * type and returns either the body's result or Unit. Some bodies build new instances with case
 * numbers 6, 20 and 21 to use as key and offset functions, so those numbers must keep matching
 * their bodies. The bodies read shared state such as NotificationManager.items and
 * MBApplication.mainActivity rather than holding any of their own.
 */
package app.lambda

import app.transition.SlideOffsetLambda

import android.view.View

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import com.google.devtools.ksp.symbol.KSAnnotated
import com.google.devtools.ksp.symbol.KSValueArgument
import com.google.devtools.ksp.validate
import com.syrino.android.R
import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonModel
import com.syrino.android.app.models.spaces.api.Segment
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.deeplink.DeepLinkResult
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.CheerData
import com.syrino.android.data.json.NotificationData
import com.syrino.android.data.models.LogcatEntry
import com.syrino.android.data.models.VideoSource
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.badges.dialogs.BadgeDetailPopup
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.gamification.data.GiftTransactionData
import com.syrino.android.features.media.video.VideoManager
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.features.notifications.screens.`ComposableSingletons$NotificationFragmentKt`
import com.syrino.android.features.settings.screens.`ComposableSingletons$PrivateResponsesScreenKt`
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel
import com.syrino.android.ui.compose.components.infiniteloading.`ComposableSingletons$InfiniteLoadingComponentKt`
import com.syrino.android.ui.views.BadgeView

import pl.bclogic.pulsator4droid.library.PulsatorLayout

import timber.log.Timber

/**
 * Function1 that runs the body selected by [caseId].
 */
public class DispatchingLambda(public val caseId: Int) : Function1<Any?, Any?> {
  /**
   * A null argument, or one of the wrong type for the chosen case, makes the cast throw before the
   * body runs.
   */
  public override fun invoke(p1: Any?): Any? {
    // Every id outside 0 to 28, including negative ones, falls to the else branch; for example
    // caseId 29 or -1 runs infiniteLoadingItems.
    when (caseId) {
      // Bodies with no result are followed by return Unit, so every case returns a value as
      // Function1 requires.
      0 -> { acceptView(p1 as android.view.View); return Unit }
      1 -> { acceptBadgeBarItem(p1 as com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel); return Unit }
      2 -> return segmentTitle(p1 as com.syrino.android.app.models.spaces.api.Segment)
      3 -> return isCurrentUserCheer(p1 as com.syrino.android.data.json.CheerData)
      4 -> { onNotificationsLoaded(p1 as com.syrino.android.data.contracts.PageLoadResult); return Unit }
      5 -> { notificationItems(p1 as LazyListScope); return Unit }
      // notificationItems relies on this case by building DispatchingLambda(6) as its key
      // function.
      6 -> return notificationKey(p1 as com.syrino.android.data.json.NotificationData)
      7 -> { onCommentBadge(p1 as com.syrino.android.ui.views.BadgeView); return Unit }
      8 -> { showLiveBadge(p1 as com.syrino.android.ui.views.BadgeView); return Unit }
      9 -> return logcatMessage(p1 as com.syrino.android.data.models.LogcatEntry)
      10 -> { onComposeChooserDeepLink(p1 as com.syrino.android.app.navigation.deeplink.DeepLinkResult); return Unit }
      11 -> { onChooserDeepLink(p1 as com.syrino.android.app.navigation.deeplink.DeepLinkResult); return Unit }
      12 -> { showBadgeDetail(p1 as kotlin.Long); return Unit }
      13 -> { acceptBadgeId(p1 as kotlin.Long); return Unit }
      14 -> { launchVideo(p1 as com.syrino.android.data.models.VideoSource); return Unit }
      15 -> { onReceivedGiftsLoaded(p1 as com.syrino.android.data.contracts.PageLoadResult); return Unit }
      16 -> { startPulsator(p1 as pl.bclogic.pulsator4droid.library.PulsatorLayout); return Unit }
      17 -> return receivedGiftKey(p1 as com.syrino.android.features.gamification.data.GiftTransactionData)
      18 -> { showCommandError(p1 as com.syrino.android.app.network.CommandError); return Unit }
      // slideTransition builds instances for cases 20 and 21, so those two cases must stay integer
      // offset functions.
      19 -> return slideTransition(p1 as androidx.compose.animation.AnimatedContentTransitionScope<kotlin.String>)
      20 -> return slideInOffset(p1 as kotlin.Int)
      21 -> return slideOutOffset(p1 as kotlin.Int)
      22 -> { acceptCustomField(p1 as com.syrino.android.features.customfields.models.CustomField); return Unit }
      23 -> { privateResponsesItems(p1 as LazyListScope); return Unit }
      24 -> return validateSymbol(p1 as com.google.devtools.ksp.symbol.KSAnnotated)
      25 -> return argumentText(p1 as com.google.devtools.ksp.symbol.KSValueArgument)
      26 -> { showGlobalCreation(p1 as com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonModel); return Unit }
      27 -> { tagImageComponent(p1 as SemanticsPropertyReceiver); return Unit }
      28 -> { tagDivider(p1 as SemanticsPropertyReceiver); return Unit }
      else -> { infiniteLoadingItems(p1 as LazyListScope); return Unit }
    }
  }

  /**
   * Takes the view and does nothing, so case 0 acts as a no-op listener; the other empty bodies
   * below behave the same way for their types.
   */
  private fun acceptView(it: View) {
    }

  private fun acceptBadgeBarItem(it: BadgeBarItemModel) {
    }

  private fun segmentTitle(segment: Segment): String = segment.title

  private fun isCurrentUserCheer(cheer: CheerData): Boolean = cheer.isCurrentUserCheer

  private fun onNotificationsLoaded(it: PageLoadResult) {
    }

  // Shows the empty state when there are no notifications, then one row per notification keyed by its id.
  private fun notificationItems(scope: LazyListScope) {
        // The empty-state row is added on top of the items call. With an empty list, items adds no
        // rows, so only this row shows.
        if (NotificationManager.items.isEmpty()) {
            scope.item(content = `ComposableSingletons$NotificationFragmentKt`.`lambda-3`)
        }

        // The cast to a typed lambda cannot be checked at runtime, which is why the warning is
        // suppressed. The key function casts each element to NotificationData.
        @Suppress("UNCHECKED_CAST")
        scope.items(
            items = NotificationManager.items,
            key = DispatchingLambda(6) as (NotificationData) -> Any,
        ) { notification ->
            notification.InteractiveContent()
        }
    }

  /**
   * Compose lazy lists require keys to be unique, so two notifications sharing an id would break
   * the list.
   */
  private fun notificationKey(notification: NotificationData): String = notification.id

  private fun onCommentBadge(it: BadgeView) {
    }

  private fun showLiveBadge(badgeView: BadgeView) {
        // Replaces whatever badge model the view held before.
        badgeView.badgeModel = BadgeModel.createLiveBadge(1, true, true)
    }

  private fun logcatMessage(entry: LogcatEntry): String = entry.message

  private fun onComposeChooserDeepLink(result: DeepLinkResult) {
    }

  private fun onChooserDeepLink(result: DeepLinkResult) {
    }

  private fun showBadgeDetail(badgeId: Long) {
        // Creates a new popup for the given id on each call.
        BadgeDetailPopup.create(badgeId).show()
    }

  private fun acceptBadgeId(it: Long) {
    }

  private fun launchVideo(video: VideoSource) {
        // Launches against the application's main activity, so that activity must be available
        // when a video is picked.
        VideoManager.launch(MBApplication.mainActivity, video)
    }

  private fun onReceivedGiftsLoaded(it: PageLoadResult) {
    }

  private fun startPulsator(pulsator: PulsatorLayout) {
        pulsator.start()
    }

  private fun receivedGiftKey(gift: GiftTransactionData): String = gift.id

  /**
   * Passing error to Timber.e means CommandError is a Throwable.
   */
  private fun showCommandError(error: CommandError) {
        // When the error has no message, the generic common_error string resource is shown
        // instead.
        ToastUtil.showError(error.message?.toMNString() ?: MNString.fromStringRes(R.string.common_error))
        Timber.e(error)
    }

  // Slides up when the new text sorts after the old one, down otherwise.
  @Suppress("UNCHECKED_CAST")
  private fun slideTransition(scope: AnimatedContentTransitionScope<String>): ContentTransform {
        // Strings are compared by String.compareTo. For example, "b" against "a" takes the first
        // branch, while equal strings take the else branch.
        return if (scope.targetState > scope.initialState) {
            // The incoming content starts at case 20's offset. With a height of 100 it begins at y
            // = -100 and moves to 0.
            slideInVertically(initialOffsetY = DispatchingLambda(20) as (Int) -> Int) togetherWith slideOutVertically(targetOffsetY = SlideOffsetLambda(0) as (Int) -> Int)
        } else {
            slideInVertically(initialOffsetY = SlideOffsetLambda(0) as (Int) -> Int) togetherWith slideOutVertically(targetOffsetY = DispatchingLambda(21) as (Int) -> Int)
        }
    }

  /**
   * Returns the negated height, for example 100 becomes -100, which places the content one full
   * height above its resting position.
   */
  private fun slideInOffset(fullHeight: Int): Int {
        return -fullHeight
    }

  /**
   * Case 21 computes the same negated height as case 20. It is used as the target offset for
   * outgoing content in the else branch.
   */
  private fun slideOutOffset(fullHeight: Int): Int {
        return -fullHeight
    }

  private fun acceptCustomField(it: CustomField) {
    }

  private fun privateResponsesItems(scope: LazyListScope) {
        // Adds exactly one row with no key.
        scope.item(content = `ComposableSingletons$PrivateResponsesScreenKt`.`lambda-1`)
    }

  /**
   * KSP's validate returns false when a type the symbol refers to cannot yet be resolved.
   */
  private fun validateSymbol(symbol: KSAnnotated): Boolean = symbol.validate()

  /**
   * Returns the argument's toString text, not its value.
   */
  private fun argumentText(argument: KSValueArgument): String = argument.toString()

  private fun showGlobalCreation(it: FloatingActionButtonModel) {
        // Ignores the button model and shows a new fragment instance on each call.
        GlobalCreationFragment().show()
    }

  private fun tagImageComponent(receiver: SemanticsPropertyReceiver) {
        // UI tests can find the node by this exact tag text, so changing it breaks those lookups.
        receiver.testTag = "Image Component"
    }

  private fun tagDivider(receiver: SemanticsPropertyReceiver) {
        // Sets a fixed tag in the same way as tagImageComponent, so tests can locate the divider
        // node.
        receiver.testTag = "Divider"
    }

  private fun infiniteLoadingItems(scope: LazyListScope) {
        // This is the fallback body for every unmatched caseId; it adds one row with no key.
        scope.item(content = `ComposableSingletons$InfiniteLoadingComponentKt`.`lambda-3`)
    }
}
