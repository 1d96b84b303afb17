/*
 * Dispatches on an integer opcode to one of many small callback behaviours used by media, live
 * space, onboarding, payment, feed, checklist and composer code. Each instance holds a target and
 * an argument fixed at construction; when a value arrives, the chosen branch casts all three to
 * the types it expects and calls into the owning screen, model or repository. Branches either
 * finish the work, forward a result or error to another consumer or action, or build further
 * callbacks, such as the opcode 8 branch creating a new instance with opcode 9 as its own error
 * path. The three fields are vals and no branch writes to them, so an instance can be accepted
 * more than once.
 */
package com.syrino.android.features.media

import android.app.DownloadManager
import androidx.viewbinding.ViewBinding
import attachmentcallbacks.VideoAttachmentCallback
import chatcallbacks.ConversationLoadedAction
import app.recycler.RecyclerErrorAction
import app.recycler.RecyclerRefreshAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.component.fancyspinner.FancySpinnerState
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.LiveSpaceImpl
import com.syrino.android.app.models.spaces.SegmentImpl
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.spaces.features.FlexSpaceEventImpl
import com.syrino.android.app.models.spaces.features.NetworkFeedImpl
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.builders.SpaceAboutNavigationBuilder
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.BasePipActivity
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EventInstanceData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.LocationData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.finance.TaxData
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.User
import com.syrino.android.extensions.firstOrElse
import com.syrino.android.extensions.hasCourse
import com.syrino.android.extensions.setAll
import com.syrino.android.extensions.targetFileSize
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.shared.MiniEventCardComponent
import com.syrino.android.features.content.shared.data.DraftPost
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.features.live.logging.LivestreamDebugLog
import com.syrino.android.features.live.logging.body.ApiResponsePromotionSentBody
import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import com.syrino.android.features.live.views.fragments.LiveSpaceParticipantsFragment
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.features.media.video.players.ExoPlayerProxy
import com.syrino.android.features.media.video.players.RefetchFailedAction
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.features.onboarding.internal.screens.InternalCancelProgressFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.internal.screens.InternalPaymentFragmentModel
import com.syrino.android.features.payments.PlanAboutLauncher
import com.syrino.android.features.payments.components.PriceBreakdownComposite
import com.syrino.android.features.payments.components.PriceBreakdownDriver
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.features.profile.screens.SearchLocationFragment
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklistItem
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.ExternalServiceHelper
import com.syrino.android.presenters.utils.OsUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.components.recycler.LegacyComponentAdapter
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.dialogs.compose.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScope
import com.syrino.android.ui.utils.DialogHelper
import com.syrino.android.ui.utils.DialogUtil
import composercallbacks.AttachAssetCallback
import greetingcallbacks.GreetingResultConsumer
import livecallbacks.BroadcastAction
import livecallbacks.MainContainerCallback
import onboardingcallbacks.CancelProgressAction
import paymentcallbacks.BundleLaunchAction
import sharedcallbacks.CameraResultHandler
import sharedcallbacks.CourseDataCallback
import spacecallbacks.SpaceAboutErrorConsumer
import spacecallbacks.SpaceAboutLaunchAction
import timber.log.Timber
import java.io.Serializable

// Shared consumer whose behaviour is chosen by [opcode]; [target] and [argument] are the values it acts on.
class DispatchConsumer(
    val target: Any?,
    val argument: Any?,
    val opcode: Int
) : MNConsumer<Any?>, Serializable
{
    // The suppression covers casts to generic or function types, as in opcodes 2, 4, 5, 17, 18, 19
    // and 28; type arguments are erased, so a wrong element or parameter type is not caught at the
    // cast and only fails later, where the value is used.
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(value: Any?)
    {
        // Each branch casts target, argument and value to the types that opcode expects, so a
        // consumer built with a mismatched opcode fails with a ClassCastException when it accepts.
        // Any opcode not listed, including negatives, falls through to the plan purchase branch at
        // the end.
        when (opcode)
        {
              0 ->
              {
                  // Opcode 0: value is the permission result; the request to enqueue is the
                  // argument, and the target asset is only read for its URL in the log.
                  if (!(value as Boolean))
                  {
                      Timber.w("Download Aborted. User did not give permission!")
                      ToastUtil.showWarning(2131952165)
                  }
                  else if (!OsUtil.checkDownloadsDirectory())
                  {
                      Timber.w("Download Aborted. Download Directory Not Found!")
                      // Both abort paths show the same warning, so the user cannot tell a refused
                      // permission from a missing directory.
                      ToastUtil.showWarning(2131952165)
                  }
                  else
                  {
                      val downloadService: DownloadManager = AppUtil.getDownloadService()
                      ToastUtil.showDefault(2131952105)
                      Timber.d("Starting File Download: %s", (target as AssetData).assetUrl)
                      // The toast appears before enqueue, so it is shown even if enqueueing then
                      // throws.
                      downloadService.enqueue(argument as DownloadManager.Request)
                  }
              }
              1 ->
              {
                  val error = value as CommandError
                  // Opcode 1: the player status is updated before the failure action runs, so that
                  // action sees the new state.
                  Timber.e("Could not refetch media: ${error.message}")
                  (target as ExoPlayerProxy).updateStatusState(900)
                  (argument as RefetchFailedAction).run()
              }
              2 ->
              {
                  val optional = value as MNOptional<*>
                  // Opcode 2: an empty optional, meaning nothing was picked, does nothing and
                  // opens no dialog.
                  if (optional.value != null)
                  {
                      val fileInfo = optional.value as LocalFileInfo
                      Timber.d("Selected image")
                      // The loading dialog opens before validation and closes before the
                      // callback or the error.
                      LoadingDialog.showDark()
                      // A file that is not an image, or has no URI, goes straight to the generic
                      // invalid-image error without the size being read.
                      if (fileInfo.isImage() && fileInfo.uri != null)
                      {
                          val uri = fileInfo.uri!!
                          val contentResolver = (target as SmallDialogScope).dialog.viewContext.contentResolver
                          val targetFileSize = uri.targetFileSize(contentResolver)
                          Timber.d("Image is valid")
                          // Only the size returned by targetFileSize decides this branch; the URI
                          // string handed to the callback is the original one.
                          if (AssetHandler.isValidFileSize(targetFileSize))
                          {
                              Timber.d("Image is valid size")
                              val result = fileInfo.uri.toString()
                              LoadingDialog.close()
                              (argument as (String) -> Unit).invoke(result)
                          }
                          else
                          {
                              Timber.d("Image is too large")
                              LoadingDialog.close()
                              SmallDialog.showError(CommandError.fileSizeExceeded())
                          }
                      }
                      else
                      {
                          Timber.d("Selected image is not valid")
                          LoadingDialog.close()
                          SmallDialog.showError(MNString.fromStringRes(2131952178))
                      }
                  }
              }
              // Opcode 3: passes the captured location to the fragment; the incoming value is
              // ignored.
              3 -> (target as SearchLocationFragment).setLocation(argument as LocationData)
              4 ->
              {
                  // The binding is created and cached only when value is true; false leaves the
                  // cached binding unchanged.
                  if (value as Boolean)
                  {
                      val binding = (argument as () -> ViewBinding).invoke()
                      (target as AutoComponentViewBinding).cachedBinding = binding
                  }
              }
              5 ->
              {
                  val error = value as CommandError
                  // Opcode 5: the log entry is tagged with the live space id, and the error then
                  // goes on unchanged to the captured consumer.
                  LivestreamDebugLog.toLivestreamDebug((target as LiveSpaceImpl).id, ApiResponsePromotionSentBody())
                  (argument as MNConsumer<Any?>).accept(error)
              }
              // Opcodes 6 and 7 hand all three values to static handlers on the space and segment
              // types, with the captured action passed through.
              6 -> LiveSpaceImpl.handleLiveSpaceData(target as LiveSpaceImpl, argument as MNAction, value as LiveSpaceData)
              7 -> SegmentImpl.handleSegmentData(target as SegmentImpl, argument as MNAction, value as SegmentData)
              8 ->
              {
                  // Opcode 8: the button is marked busy before the request starts; opcode 9, built
                  // just below as the error path, is what clears it on failure.
                  val buttonModel = value as ButtonModel
                  buttonModel.markBusy(true)
                  val membershipStatus = InternalOnboarding.membershipStatus
                  // Reads the bundle id from the shared onboarding payment state, so that state
                  // must already hold a bundle when this runs.
                  val bundleId = InternalOnboarding.paymentInfo.bundle.id
                  val cancelModel = argument as InternalCancelProgressFragmentModel
                  val onSuccess = CancelProgressAction(cancelModel, 0)
                  val onError = DispatchConsumer(buttonModel, cancelModel, 9)
                  membershipStatus.cancelProgress(target as SubscriptionHandler, bundleId, onSuccess, onError)
              }
              9 ->
              {
                  // Opcode 9 carries the button as target and the cancel screen model as argument,
                  // matching the construction in opcode 8.
                  val error = value as CommandError
                  (target as ButtonModel).markBusy(false)
                  DialogUtil.showError(error, CancelProgressAction(argument as InternalCancelProgressFragmentModel, 1))
              }
             10 ->
             {
                 // Opcode 10: onboarding only moves forward when the spinner is CHECKED; any other
                 // state leaves the screen as it is.
                 if ((target as FancySpinnerModel).state == FancySpinnerState.CHECKED)
                 {
                     (argument as InternalNonpaidPlanBuyFragmentModel).strategy.goForward()
                 }
             }
             11 ->
             {
                 val error = value as CommandError
                 val status = error.status
                 val action = argument as MNAction
                 // Opcode 11: per the log, a 410 status means the chosen plan is gone, so the user
                 // is moved to membership status instead of seeing the error dialog.
                 if (status == 410)
                 {
                     Timber.w("Selected Plan is no longer valid. Direct User to Membership Status...")
                     InternalOnboarding.membershipStatus.setProblem(InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE)
                     (target as InternalPaymentFragmentModel).beginStrategy(InternalOnboardingStrategy.MEMBERSHIP_STATUS)
                     // In both branches the captured action runs through safeInvoke; here it runs
                     // after the problem and strategy are set, while in the other branch it runs
                     // before the error dialog.
                     MNCallback.safeInvoke(action)
                 }
                 else
                 {
                     Timber.w("Buy Bundle Failed with Error: %s", error.message)
                     MNCallback.safeInvoke(action)
                     DialogUtil.showError(error)
                 }
             }
             12 ->
             {
                 val component = target as RecyclerComponent
                 // Opcode 12: the refresh indicator is turned on only if not already showing, then
                 // the checklist adapter reloads with refresh and error actions bound to the same
                 // component.
                 if (!component.isRecyclerRefreshing())
                 {
                     component.toggleRecyclerRefreshing(true)
                 }
                 // The adapter is cast to LegacyComponentAdapter, so a checklist adapter of
                 // another type throws here.
                 val adapter = (argument as WelcomeChecklistFragment).checklistAdapter as LegacyComponentAdapter<*>
                 adapter.forceRefresh(RecyclerRefreshAction(component, 0), RecyclerErrorAction(component, 0))
             }
             13 ->
             {
                 (target as MiniEventCardComponent).checkItem()
                 ContentController.selectPostId((argument as WelcomeChecklistItem).data.post.id).withSpinner(true)
                     .withLoggingErrorHandler().go()
             }
             14 ->
             {
                 // Opcode 14: true runs the target action and false runs the argument action;
                 // exactly one of them runs.
                 if (value as Boolean)
                 {
                     (target as BroadcastAction).run()
                 }
                 else
                 {
                     (argument as BroadcastAction).run()
                 }
             }
             15 ->
             {
                 (target as LiveBroadcastFragment).setConversation(value as Conversation)
                 (argument as ConversationLoadedAction).run()
             }
             16 ->
             {
                 (target as LiveSpaceParticipantsFragment).searchBarComponent.model.toggleVisible(true)
                 (argument as TitleModel).toggleSecondaryRightGone()
             }
             17 ->
             {
                 val data = value as ListData<EventInstanceData>
                 // Opcode 17: only the first returned instance is used; an empty list gives null
                 // and leaves the indicator untouched.
                 val instance: EventInstanceData? = data.items.firstOrElse(null)
                 if (instance != null)
                 {
                     IndicatorsRepository.updateUpcomingEvent((argument as FlexSpaceEventImpl).parentId, Event(instance.event))
                 }
                 (target as MNAction).run()
             }
             18 ->
             {
                 val error = value as CommandError
                 // Opcode 18: logs the space id and passes the error on unchanged to the captured
                 // consumer.
                 Timber.w("Failed to fetch upcoming Event for Space ${(target as FlexSpaceEventImpl).parentId}")
                 (argument as MNConsumer<Any?>).accept(error)
             }
             19 ->
             {
                 val list = value as List<FeedCard>
                 val remoteTopFeedIds = (target as NetworkFeedImpl).remoteTopFeedIds
                 // Opcode 19: with 5 cards and a cap of 3, ids of the first 3 cards replace the
                 // stored top ids, while all 5 cards go on to the consumer; a cap above the list
                 // size keeps every id, and a negative cap makes take throw.
                 val ids = list.take(AppConfig.getLastSeenFeedIdsCap()).map { it.id }
                 // setAll replaces the stored ids, so ids from an earlier fetch do not remain.
                 remoteTopFeedIds.setAll(ids)
                 (argument as MNConsumer<Any?>).accept(list)
             }
             // Opcode 20: the captured string goes with the result list to the adapter's static
             // handler.
             20 -> MentionMemberAdapter.handleMentionResults(target as MentionMemberAdapter, argument as String, value as List<*>)
             21 ->
             {
                 // Opcode 21: a refused camera permission shows the denied dialog and the camera
                 // is not opened.
                 if (!(value as Boolean))
                 {
                     DialogHelper.showPermissionDeniedDialog(DevicePermissionHandler.Permission.CAMERA)
                 }
                 else
                 {
                     Timber.d("Launching camera to take picture")
                     ExternalServiceHelper.openCameraToTakePhoto(
                         target as com.syrino.android.ui.dialogs.SmallDialog,
                         argument as CameraResultHandler
                     )
                 }
             }
             // Opcode 22: when value is false the activity is finished, and in both cases the
             // action is queued in the navigator's shared pending list.
             22 ->
             {
                 if (!(value as Boolean))
                 {
                     (target as BasePipActivity).finish()
                 }
                 FragmentNavigator.pendingPipActions.add(argument as MNAction)
             }
             23 ->
             {
                 // Opcode 23: an empty optional attaches nothing.
                 val fileInfo = (value as MNOptional<*>).value as LocalFileInfo?
                 if (fileInfo != null)
                 {
                     val component = target as ComposerComponent
                     val onAttached = VideoAttachmentCallback(argument as VideoAttachmentComponent, component)
                     val attachCallback = AttachAssetCallback(24)
                     val draftPost: DraftPost<out PostCard> = component.model.draftPost
                     // The asset goes onto the composer's current draft post under the component's
                     // subscription context, with the video attachment callback built from both
                     // captured objects.
                     draftPost.attachAsset(component.subscriptionContext, onAttached, attachCallback, fileInfo)
                 }
             }
             24 ->
             {
                 // Opcode 24: the bundle is stored on the builder before the branch, so
                 // fetchCourseAndLaunch and the launch action both see it.
                 val bundle = value as BundleData
                 val builder = target as PlanAboutLauncher.BundleNavigationBuilder
                 builder.bundle = bundle
                 val hasCourse = bundle.associatedSpace.hasCourse()
                 val launchAction = argument as BundleLaunchAction
                 if (hasCourse)
                 {
                     // Bundles whose space has a course fetch course data before launching; all
                     // others launch at once.
                     builder.fetchCourseAndLaunch(launchAction)
                 }
                 else
                 {
                     launchAction.invoke()
                 }
             }
             // Opcode 25: opens the greeting from the main container with false as its flag; the
             // incoming value is ignored.
             25 -> (target as MainContainerFragment).launchGreeting(argument as SubscriptionHandler, false, MainContainerCallback(28))
             26 ->
             {
                 (target as User).markGreetingOpened()
                 (argument as GreetingResultConsumer).accept(false)
             }
             27 ->
             {
                 // Opcode 27: the space is stored on the builder first, so the course fetch and
                 // its error consumer work on this space.
                 val resultSpace = value as Space
                 val builder = target as SpaceAboutNavigationBuilder
                 builder.space = resultSpace
                 val flexSpace = resultSpace as? FlexSpace
                 val action: MNAction = argument as SpaceAboutLaunchAction
                 // Only a FlexSpace with a course needs supplemental course data; plain spaces,
                 // and FlexSpaces without a course, run the action at once.
                 if (flexSpace != null && flexSpace.hasCourse)
                 {
                     (builder.space as FlexSpace).courseFeature
                         .fetchSupplementalCourseData(
                             MBApplication.mainActivity,
                             CourseDataCallback(8, action),
                             SpaceAboutErrorConsumer(builder, 1)
                         )
                 }
                 else
                 {
                     action.run()
                 }
             }
             28 ->
             {
                 val data = value as TaxData
                 val driver = target as PriceBreakdownDriver
                 // Opcode 28: the tax data is stored before the calculating flag is cleared, so
                 // the breakdown holds the new data by the time it stops showing as pending.
                 driver.breakdownModel.setTaxData(data)
                 driver.setIsTaxBeingCalculated(false)
                 // The argument may be null; then only the breakdown is updated and no tax id
                 // validity is reported.
                 val consumer = argument as MNConsumer<Any?>?
                 consumer?.accept(data.isTaxIdValid)
             }
              else ->
              {
                  // Every opcode not listed above lands here, and value must be a PlanData.
                  val selectedPlan = value as PlanData
                  val fragment = target as BaseAboutPlanFragment
                  // When the fragment disables buying, nothing happens at all, not even the
                  // token-gated warning.
                  if (!fragment.shouldDisableBuy())
                  {
                      // Token-gated plans only show a warning and never reach the buy flow.
                      if (selectedPlan.isTokenGated())
                      {
                          ToastUtil.showWarning(MNString.fromStringRes(2131953406))
                      }
                      else
                      {
                          fragment.onBuyButtonClicked((argument as PriceBreakdownComposite).model, selectedPlan)
                      }
                  }
              }
        }
    }
}
