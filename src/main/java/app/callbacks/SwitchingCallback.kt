/*
 * Dispatches one callback value to one of twenty-nine fixed handlers chosen by the integer
 * caseIndex, with target and payload supplying the objects each handler works on. Every case casts
 * value, target and payload to the types that case needs and then updates UI state, forwards
 * results to another consumer, completes a CompletableDeferred, or runs a follow-up action.
 * Several cases build further helpers (BusyClearAction, RecyclerRefreshAction,
 * RecyclerErrorAction, ProfileRetryAction, MultiAction) that carry their own case numbers. The
 * class keeps no mutable state of its own, so one instance can be invoked repeatedly, and each
 * call depends only on the value passed in and on the state of target and payload.
 */
package app.callbacks

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.constants.ButtonStyle
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.json.InviteData
import com.syrino.android.data.json.KalturaUploadData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.json.PostData
import com.syrino.android.data.json.ReferralLinkData
import com.syrino.android.data.json.TagData
import com.syrino.android.data.json.VideoAssetData
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.VideoSource
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersFragment
import com.syrino.android.features.content.polls.views.fragments.lists.PublicAnswerersList
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.content.posts.global.data.GlobalCreationSpacesPageableModel
import com.syrino.android.features.content.posts.moving.components.SpaceListItemModel
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragment
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragmentModel
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.content.shared.ProductListItemModel
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.content.shared.data.DraftPoll
import com.syrino.android.features.content.shared.data.PostDetail
import com.syrino.android.features.feed.cards.prompt.profile.location.`LargeLocationPromptCard$completeSuggestedMembersModel$1`
import com.syrino.android.features.feed.cards.prompt.profile.segment.`LargeSegmentPromptCard$completeSuggestedMembersModel$1`
import com.syrino.android.features.media.data.FileInfo
import com.syrino.android.features.media.UploadRunnable
import com.syrino.android.features.payments.screens.BaseAboutPlanFragment
import com.syrino.android.features.payments.screens.ExternalPlanAboutFragment
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.features.peopleexplorer.components.AvatarDetailComponent
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.ChildrenHostComponent
import com.syrino.android.ui.components.HtmlBlocksComponent
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.TooltipComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import app.recycler.RecyclerErrorAction
import app.recycler.RecyclerRefreshAction
import app.runnables.DelayedRunnable
import org.jsoup.nodes.Element
import timber.log.Timber
import app.uploads.UploadSuccessConsumer
import app.profile.ProfileRetryAction
import app.actions.MultiAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import java.io.Serializable

/**
 * Runs one of many handlers chosen by caseIndex. Each case casts value, target and payload to its own
 * types, so a case paired with the wrong objects fails with ClassCastException. Because the class
 * is Serializable, serializing it also requires target and payload to be serializable.
 */
class SwitchingCallback(val target: Any?, val payload: Any?, val caseIndex: Int) : Serializable, MNConsumer<Any?> {
  /**
   * Runs the handler fixed by caseIndex at construction; an exception thrown by a cast or by a
   * handler propagates to the caller, as the throws clause declares.
   */
  @Throws(Exception::class)
  override fun acceptThrows(value: Any?) {
    when(caseIndex) {
      // Places a tooltip relative to the split container. Example: the right component is centered
      // at 540 on screen and the split starts at 40, so the tooltip gets x = 500.
      0x0 -> {
                    val triggerComponent = value as HorizontalSplitContainerComponent
                    // The tooltip is read from a Ref holder when the callback runs, so it reflects
                    // whatever was stored after this callback was built; when it is null nothing
                    // happens.
                    val tooltip = (payload as Ref.ObjectRef<TooltipComponent?>).element

                    if (tooltip != null) {
                        val rightComponent = triggerComponent.rightComponent

                        // Without a right component, the tooltip is positioned from the center of the screen
                        val x = if (rightComponent != null) rightComponent.xCenterOnScreen else Config.getScreenHorizontalCenter((target as BaseAboutPlanFragment).viewContext)
                        // Offset by the split view's position on screen
                        val offsetX = x - triggerComponent.xOnScreen
                        tooltip.model.setXPosition(offsetX).show().markDirty()
                        tooltip.renderAndPopulate()
                    }
                }
      0x1 -> {
                    // The clicked model is not used; the action depends only on the fragment's
                    // bundle.
                    val model = value as ProductListItemModel

                    // Payload is cast to Network only inside this branch, so for single-product
                    // bundles this case does nothing and never touches payload.
                    if ((target as ExternalPlanAboutFragment).bundle.isMultiProductBundle) {
                        Timber.d("Showing Space About UI (Bundled Product Mode)...")
                        ContentController.selectSpaceForAboutPopup(payload as Network)
                                .withForceSkipPlanAboutPage(true)
                                .withBundledProductMode(true)
                                .go()
                    }
                }
      0x2 -> {
                    val planListData = value as ListData<*>
                    (target as MNConsumer<Any?>).accept(planListData.items)
                    if (planListData.items.isNotEmpty()) {
                        // The button is set up only when plans exist. A purchased plan shows a
                        // disabled Continue button; otherwise the button offers other plans and
                        // hasSecondaryButton is set to true, which happens only in that branch.
                        if ((payload as InternalPlanAboutFragment).isAlreadyPurchased) {
                            payload.setSecondaryButton(R.string.action_continue, ButtonStyle.DISABLED)
                        }
                        else {
                            payload.setSecondaryButton(R.string.action_see_other_plans)
                            payload.hasSecondaryButton = true
                        }
                    }
                }
      0x3 -> {
                val model = value as LegacyButtonModel
                (target as LegacyButtonComponent).model.markBusy()
                DelayedRunnable(BusyClearAction(target, 0x2), 0xf).run()
            }
      0x4 -> {
                val children = value as MutableList<BaseComponent<*>>
                val host = target as ChildrenHostComponent
                // Children are added in list order, and the completion action runs only after all
                // of them are attached.
                children.forEach {
                                    host.addChild(it)
                                }
                MNCallback.safeInvoke(payload as MNAction)
            }
      0x5 -> {
                // The image component passed in is unused; the link comes from the captured jsoup
                // element.
                val view = value as ImageComponent
                // In jsoup, attr returns an empty string when the attribute is absent, so a link
                // with no href still reaches the callback.
                val href = (target as Element).attr("href")
                Timber.d("Link Clicked: %s", href)
                // The link callback receives the HtmlBlocksComponent itself along with the href.
                MNCallback.safeInvoke((payload as HtmlBlocksComponent).linkCallback, payload, href)
            }
      0x6 -> {
                val inviteData = value as InviteData
                (target as DeepLinkContext).inviteData = inviteData
                MNCallback.safeInvoke(payload as MNAction)
            }
      0x7 -> {
                val error = value as CommandError
                (target as DeepLinkContext).clearInviteToken()
                MNCallback.safeInvoke(payload as MNConsumer<CommandError>, error)
            }
      0x8 -> {
                val viewContext = (target as SubscriptionHandler).viewContext
                val data = value as ReferralLinkData
                // Opens the share card for the referral link, then reports success on the deep
                // link context.
                AppUtil.launchShareCard(viewContext, data.referralLink)
                (payload as DeepLinkContext).signalSuccess()
            }
      0x9 -> {
                val space = value as OwnableSpace
                // The loaded space value is not used; the dialog is closed before the tabs are
                // built.
                LoadingDialog.close()
                val pollChoices = (target as PublicAnswerersFragment).pollCard.value.choices
                // Registers one tab per raw poll choice, keyed by choice id, titled with the
                // choice's short display string and backed by a list for that choice; the
                // completion action runs after all tabs exist.
                for (choice in pollChoices.rawDataList) {
                    target.registerTab(choice.id, target.pollCard.value.choices.getShortDisplayString(choice.id), PublicAnswerersList.create(target.pollCard.value, choice))
                }
                MNCallback.safeInvoke(payload as MNAction)
            }
      0xa -> {
                // hasItems is updated before the list is forwarded, so the consumer sees the flag
                // already set for the new data.
                val list = value as MutableList<MemberData>
                (target as PublicAnswerersList).hasItems = list.isNotEmpty()
                (payload as MNConsumer<Any?>).accept(list)
            }
      0xb -> {
                val model = value as MemberListComponent
                // Moves the selection. If B was selected and A is tapped, B is refreshed, A is
                // stored and A is refreshed. If A is tapped again, only A is refreshed.
                if ((target as PublicAnswerersList).selectedMember != payload as MemberData?)
                    target.notifyItemChanged(target.selectedMember)
                target.selectedMember = payload
                target.notifyItemChanged(payload)
            }
      0xc -> {
                // The similarities text is stored on the avatar model as well as shown, and the
                // spinner is hidden once the text is visible.
                val similarities = value as String
                (target as AvatarDetailComponent).model.avatar.similarities = similarities
                (payload as ComponentAvatarDetailBinding).avatarDescription.setText(similarities)
                payload.avatarDescription.visible()
                payload.spinnerView.gone()
            }
      0xd -> {
                val listData = value as ListData<GeneratedSegmentData>
                // Keep only segments with at least the minimum member count (none when no minimum is given)
                listData.items = listData.items.filter {
                            // Example: with payload 3, segments of 2, 3 and 5 members keep only 3
                            // and 5; a null payload becomes 0, so every segment is kept. The list
                            // is replaced in place before being forwarded.
                            it.members.size >= ((payload as Int?) ?: 0)
                        }
                (target as MNConsumer<Any?>).accept(listData)
            }
      0xe -> {
                (target as PeopleExplorerLoader).onLoaded(payload as CompletableDeferred<PageLoadResult>, value as ListData<*>)
            }
      0xf -> {
                val listData = value as ListData<TagData>
                val model = target as GlobalCreationSpacesPageableModel
                // The page counter advances on every response, including an empty one.
                model.page = model.page + 1

                // Each TagData becomes a Tag appended to the model's spaces; the deferred
                // completes with the item count and with false as the second argument when the
                // page came back empty.
                if (listData.isNotEmpty()) {
                    model.spaces.addAll(listData.items.map {
                                Tag.create(it)
                            })
                }
                (payload as CompletableDeferred<PageLoadResult>).complete(PageLoadResult.Success(listData.size(), listData.isNotEmpty()))
            }
      0x10 -> {
                val recyclerModel = value as RecyclerModel

                val recycler = target as RecyclerComponent
                // Turns the refresh indicator on only if it is not already showing, then forces an
                // adapter refresh that reports back through case 0x1 on success and case 0x2 on
                // error, both on the same recycler.
                if (!recycler.isRecyclerRefreshing()) {
                    recycler.toggleRecyclerRefreshing(true)
                }
                (payload as PeopleExplorerListFragment).adapter.value.forceRefresh(RecyclerRefreshAction(recycler, 0x1), RecyclerErrorAction(recycler, 0x2))
            }
      0x11 -> {
                // Suggested members are appended as avatars, and the page result always passes
                // false as its second argument, whatever the size of the list.
                val listData = value as ListData<MemberData>
                ((target as `LargeLocationPromptCard$completeSuggestedMembersModel$1`).items as MutableList<Avatar>).addAll(listData.items.map { Avatar.createForPerson(it) })
                (payload as CompletableDeferred<PageLoadResult>).complete(PageLoadResult.Success(listData.items.size, false))
            }
      0x12 -> {
                // Puts the profile into an error state whose retry action carries the person and
                // case 0x16.
                val error = value as CommandError
                (target as YourProfileFragmentModel).setSupplementalDataState(SupplementalDataState.Error(error, ProfileRetryAction(target, payload as Person, 0x16)))
            }
      0x13 -> {
                // The clicked list item model is unused; the captured tag is what the fragment
                // model receives, together with MultiAction case 0xf.
                val spaceItem = value as SpaceListItemModel
                (target as MovePostFragment).model.signalSpaceClicked(target, payload as Tag, MultiAction(0xf))
            }
      0x14 -> {
                val listData = value as ListData<*>
                (target as MovePostFragmentModel.SearchResults).onResults(payload as MNConsumer<Any?>, listData)
            }
      0x15 -> {
                // Same as case 0x11 but for the segment prompt card: the members are appended as
                // avatars, and the page result always passes false as its second argument.
                val listData = value as ListData<MemberData>
                ((target as `LargeSegmentPromptCard$completeSuggestedMembersModel$1`).items as MutableList<Avatar>).addAll(listData.items.map { Avatar.createForPerson(it) })
                (payload as CompletableDeferred<PageLoadResult>).complete(PageLoadResult.Success(listData.items.size, false))
            }
      0x16 -> {
                // The upload runnable is run on success here and on failure in case 0x17 before
                // the result is forwarded.
                val kalturaUploadData = value as KalturaUploadData
                Timber.d("File Upload Success!")
                (target as UploadRunnable).run()
                (payload as UploadSuccessConsumer).accept(kalturaUploadData)
            }
      0x17 -> {
                val error = value as CommandError
                Timber.w("File Upload Failure: %s", error.message)
                (target as UploadRunnable).run()
                MNCallback.safeInvoke(payload as MNConsumer<CommandError>, error)
            }
      0x18 -> {
                val assetData = value as AssetData
                // hasPendingVideoAsset is read before any field is reset, and it selects which
                // field receives the asset.
                val isPendingVideo = (target as BaseDraft).hasPendingVideoAsset
                target.fileInfo = FileInfo.getEmpty()
                target.isUploading = false
                target.embeddedLink = EmbeddedLinkData()

                if (isPendingVideo) {
                    // When a video is pending, the asset must be a VideoAssetData or this cast
                    // throws.
                    target.pendingVideoAsset = assetData as VideoAssetData
                } else {
                    target.uploadedAsset = assetData
                }
                MNCallback.safeInvoke(payload as MNAction)
                // The dirty flow is refreshed last, after every field change and the callback, so
                // collectors see the final draft state.
                target._isDirtyFlow.value = target.isDirty()
            }
      0x19 -> {
                val error = value as CommandError
                // The transcoding toast appears only for pending video uploads; the file info and
                // uploading flag are reset in either case. Unlike case 0x18, this case leaves
                // embeddedLink unchanged.
                if ((target as BaseDraft).hasPendingVideoAsset) {
                    ToastUtil.showError(MNString.fromStringRes(R.string.video_transcoding_failed))
                }
                target.fileInfo = FileInfo.getEmpty()
                target.isUploading = false
                MNCallback.safeInvoke(payload as MNConsumer<CommandError>, error)
            }
      0x1a -> {
                val postData = value as PostData
                Timber.d("Poll creation was successful!")
                // An empty originalPost is left unchanged; otherwise it is updated from the
                // server's PostData before the result is forwarded.
                if ((target as DraftPoll).originalPost.isNotEmpty()) {
                    target.originalPost.updateFromPostData(postData)
                }
                (payload as MNConsumer<Any?>).accept(postData)
            }
      0x1b -> {
                // Runs target when the value is true and payload when it is false; a null value
                // fails the cast.
                if (value as Boolean) {
                    (target as MNAction).run()
                }
                else {
                    (payload as MNAction).run()
                }
            }
      0x1c -> {
                val listData = value as ListData<*>
                // Comments are loaded into the post detail before the completion action runs.
                Timber.d("Fetched " + listData.size() + " default comment thread")
                (target as PostDetail).loadComments(listData)
                MNCallback.safeInvoke(payload as MNAction)
            }
      else -> (target as VideoSource).reportError(payload as MNConsumer<CommandError>, value as CommandError)
    }
  }
}
