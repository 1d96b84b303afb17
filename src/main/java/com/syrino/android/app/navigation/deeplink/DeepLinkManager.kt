/*
 * A process-wide holder for deep-link state and the entry points that open a link.
 * handleDeepLinkContext sends a context either to the referral-link fetch or to handleLink.
 * handleLink pulls a post id from the URL, fetches the post and shows its detail screen, reporting
 * a DeepLinkResult to the consumer. An unsupported URL reports an endpoint error without any
 * network call.
 */
package com.syrino.android.app.navigation.deeplink

import app.callbacks.SwitchingCallback
import app.callbacks.errors.ActionResultConsumer
import app.deeplink.callbacks.DeepLinkResultConsumer
import app.dispatch2.ResponseDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.ui.dialogs.LoadingDialog

/** Keeps the state of deep-link handling and the link waiting to be opened. */
object DeepLinkManager {
    /**
     * This can be written only through updateState and stays null until that first call.
     */
    var state: DeepLinkState? = null
        private set

    /** A link that arrived before the app could open it. */
    var pendingContext: DeepLinkContext? = null

    @JvmStatic
    fun updateState(state: DeepLinkState) {
        this.state = state
    }

    /** Opens the pending link (a …/referral link shares the member's referral link); its outcome is only logged, after an error has been shown. */
    @JvmStatic
    fun handleDeepLinkContext(context: DeepLinkContext) {
        // This is cleared before anything else, so pendingContext no longer holds this link once
        // handling starts.
        pendingContext = null
        val onResult = DeepLinkResultConsumer(ActionResultConsumer(26), true)
        context.onResult = onResult
        val screen = FragmentNavigator.getCurrentFragment()
        // The referral fetch needs a current screen as its handler. With none, even a …/referral
        // URL goes to handleLink, which does not match it and reports it unsupported.
        if (screen != null && context.url.endsWith("/referral"))
            NetworkPresenter.getReferralLink(screen, SwitchingCallback(screen, context, 8), ResponseDispatcher(12, onResult))
        else handleLink(context.url, onResult)
    }

    /** Opens [url] in the browser when [external], else in the app, logging the outcome. */
    @JvmStatic
    fun handleLink(url: String, showError: Boolean, external: Boolean) =
        if (external) AppUtil.launchBrowser(url) else handleLink(url, DeepLinkResultConsumer(ActionResultConsumer(26), showError))

    /** Opens what [url] links to, as the API has it (a post: …/posts/{id}); [onResult] gets the [DeepLinkResult]. */
    @JvmStatic
    fun handleLink(url: String, onResult: MNConsumer<Any?>) {
        // "…/posts/42" or "…/posts/42/" gives 42. A non-numeric id or further path after it gives
        // no match, and the unsupported-link error is reported before any loading starts.
        val postId = Regex("""/posts/(\d+)/?$""").find(url)?.groupValues?.get(1)?.toLong()
            ?: return onResult.accept(DeepLinkResult.endpointError(CommandError(MBApplication.context.getString(R.string.deep_link_unsupported))))
        LoadingDialog.showDark()
        NetworkPresenter.getPost(null, postId, { post ->
            PostDetailFragment.create(post).show()
            // Success is reported after the detail screen's show call. A failed fetch reaches the
            // same consumer through ResponseDispatcher.
            onResult.accept(DeepLinkResult(true))
        }, ResponseDispatcher(12, onResult))
    }
}
