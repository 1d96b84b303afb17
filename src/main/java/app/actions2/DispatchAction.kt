/*
 * Runs one of many fixed UI or data actions, chosen by an integer code, on a target object held
 * alongside that code. runThrows switches on the code, casts the target to the class that branch
 * expects, and calls into it. Embedded link components either signal their model's click handler
 * or send a read event and then open the link URL. The caller must pair each code with a target of
 * the matching class. Codes with no branch of their own fall through to the final branch, which
 * treats the target as a CourseworkRunnable.
 */
package app.actions2

import app.dispatch.BundleCallback

import app.navigation.restore.SwitchAction

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.app.utils.RemoteAsset
import com.syrino.android.data.json.EventPassData
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.data.models.VideoSource
import com.syrino.android.data.models.VideoStatus
import com.syrino.android.features.content.posts.moving.fragments.MovePostFragmentModel
import com.syrino.android.features.content.shared.data.DraftComment
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.feed.cards.prompt.profile.introduction.LargeIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.introduction.SmallIntroPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.LargeNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.notification.SmallNotificationPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.segment.LargeSegmentPromptCard
import com.syrino.android.features.feed.components.articles.ArticleComposite
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentModel
import com.syrino.android.features.media.video.VideoManager
import com.syrino.android.features.profile.models.SupplementalDataState
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.features.profile.screens.AddIntroFragment
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.dialogs.LoadingDialog

import feed.actions.FeedActionCallback

import java.io.Serializable

import profile.edit.ProfileEditLoadAction

import app.callbacks.errors.ActionResultConsumer as IntercomRegistrationCallback

import timber.log.Timber

import coursework.CourseworkRunnable

import deferred.BoundRunnable

/**
 * Both fields are fixed at construction. Because the class is Serializable, the target must also
 * be serializable at runtime for an instance to be written out.
 */
class DispatchAction(val target: Any?, val type: Int) : Serializable, MNAction {
    /**
     * Each branch starts with an unchecked cast, so a target of the wrong class, or a null target,
     * throws when the action runs. It is not skipped.
     */
    override fun runThrows() {
        when (type) {
            // A registered click handler takes priority, and in that case no read event is sent
            // and no URL is opened. Without a handler, the read event is sent before the URL is
            // handled.
            0 -> (target as PlanLinkAttachmentDefaultComponent).run {
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.planLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.planLinkAttachment.url)
                }
            }

            // Same flow as code 0, but for the small plan component.
            1 -> (target as PlanLinkAttachmentSmallComponent).run {
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.planLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.planLinkAttachment.url)
                }
            }

            // Codes 2 and 3 each build a new AddIntroFragment on every run, so no fragment
            // instance is reused between runs.
            2 -> (target as LargeIntroPromptCard).run {
                launchPromptFragment(AddIntroFragment())
            }

            3 -> (target as SmallIntroPromptCard).run {
                launchPromptFragment(AddIntroFragment())
            }

            // Codes 4 and 5 use the poll attachment in the same handler-first order as the plan
            // links.
            4 -> (target as PollLinkAttachmentDefaultComponent).run {
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.pollLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.pollLinkAttachment.url)
                }
            }

            5 -> (target as PollLinkAttachmentSmallComponent).run {
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.pollLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.pollLinkAttachment.url)
                }
            }

            // The tag's id is resolved through OwnableSpace.get, and the result is passed to
            // startForCaster.
            6 -> (target as Tag).run {
                LiveBroadcastActivity.startForCaster(OwnableSpace.get(id))
            }

            // Codes 7 and 8 repeat the handler-first flow with the space attachment.
            7 -> (target as SpaceLinkAttachmentDefaultComponent).run {
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.spaceLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.spaceLinkAttachment.url)
                }
            }

            8 -> (target as SpaceLinkAttachmentSmallComponent).run {
                if (model.hasClickHandler()) {
                    model.signalClick()
                } else {
                    model.spaceLinkAttachment.sendReadEventForEmbeddedLink()
                    UrlUtil.handleUrl(model.spaceLinkAttachment.url)
                }
            }

            // The large and small notification cards, codes 9 and 10, both only move to their
            // transition state.
            9 -> (target as LargeNotificationPromptCard).run {
                goToTransitionState()
            }

            10 -> (target as SmallNotificationPromptCard).run {
                goToTransitionState()
            }

            // onRemoveAttachment is nullable, so when no callback is set this branch does nothing.
            11 -> (target as VideoAttachmentModel).run {
                onRemoveAttachment?.run()
            }

            // Codes 12, 15 and 23 all set Success, each on a different model class.
            12 -> (target as YourProfileFragmentModel).run {
                setSupplementalDataState(SupplementalDataState.Success)
            }

            13 -> (target as MovePostFragmentModel).run {
                changingPosts.clear()
            }

            // The suggested-members model is cleared before the profile editor is created and
            // shown.
            14 -> (target as LargeSegmentPromptCard).run {
                completeSuggestedMembersModel.clear()
                ProfileEditFragment.create().show()
            }

            15 -> (target as ProfilePreviewDialogModel).run {
                setSupplementalDataState(SupplementalDataState.Success)
            }

            // The branch is picked by the user's Intercom state. If Intercom was never used, a
            // dark loading dialog is shown and registration is started with the target wrapped
            // under code 28. If it was used and the client is initialized, the client is
            // presented. Otherwise the report-problem link is opened. Only the first path casts
            // the target.
            16 -> {
                if (!User.current().usedIntercom) {
                    LoadingDialog.showDark()
                    IntercomUtil.registerUser(
                        true,
                        DispatchingFunction(target as SubscriptionHandler, 28),
                        IntercomRegistrationCallback(15)
                    )
                } else if (IntercomUtil.isInitialized) {
                    IntercomUtil.client.present()
                } else {
                    UrlUtil.handleUrl(AppConfig.getReportProblemLink())
                }
            }

            // apply runs on the link string itself, so launchBrowser receives the
            // externalEventLink value.
            17 -> (target as EventPassData).externalEventLink.apply {
                AppUtil.launchBrowser(this)
            }

            // The playback options are resolved from the same source that is passed to
            // createPlaybackIntent.
            18 -> (target as VideoSource).apply {
                AppUtil.startActivity(VideoManager.createPlaybackIntent(this, VideoManager.resolvePlaybackOptions(this)))
            }

            // Codes 19 to 22 hand straight off to the target's own run, invoke or markComplete.
            19 -> (target as SwitchAction).run()
            20 -> (target as FeedActionCallback).invoke()
            21 -> (target as VideoStatus).markComplete()
            22 -> (target as ProfileEditLoadAction).invoke()
            23 -> (target as ProfileFragmentModel).run {
                setSupplementalDataState(SupplementalDataState.Success)
            }

            // also runs after the debug log is written. It preloads the image at the URL of the
            // draft comment's newAsset result.
            24 -> Timber.d("Pending Asset Uploaded!").also {
                RemoteAsset.preloadImage((target as DraftComment).newAsset().assetUrl)
            }

            // The draft's destinations decide the preference key: getDraftPostKey is given true
            // when the list is non-empty and false when it is empty. The draft's JSON is then
            // written under that key.
            25 -> (target as DraftQuickPost).also {
                SharedPrefUtil.putString(SharedPrefsConfig.getDraftPostKey(it.destinations.isNotEmpty()), JsonConverter.serializeDraftQuickPost(it))
            }

            26 -> (target as BundleCallback).run()

            // The window-loaded callback is nullable, so a composite without one does nothing.
            27 -> (target as ArticleComposite).apply {
                model.onWebViewWindowLoaded?.run()
            }

            // Code 28 is also the code wrapped around the SubscriptionHandler in code 16's
            // registration path.
            28 -> (target as BoundRunnable).run()

            else -> (target as CourseworkRunnable).run()
        }
    }
}
