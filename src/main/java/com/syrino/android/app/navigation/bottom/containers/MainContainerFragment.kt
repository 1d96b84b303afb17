/*
 * Runs the Main tab in two stages. On a first view with no child fragments, it commits a
 * PlaceholderFragment and hands it, with the activity, to a StickyRestoreCollector fed by the
 * activity's restored flow. Landings then go in through showLanding, which replaces the frame's
 * content and joins the back stack. The companion's instance points at the container whose view
 * was created last, for static callers. runAfterLoad refreshes Network.current before its callback
 * runs.
 */
package com.syrino.android.app.navigation.bottom.containers

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.navigation.restore.StickyLandingAction
import app.navigation.restore.StickyRestoreCollector
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MainActivity
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.screens.GlobalFeedFragment
import com.syrino.android.features.global.screens.GlobalFeatureFragment
import com.syrino.android.features.media.DispatchConsumer
import com.syrino.android.features.spaces.screens.SpaceFragment
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.screens.PlaceholderFragment
import greetingcallbacks.GreetingResultConsumer
import kotlinx.coroutines.launch
import landing.CallbackAction
import livecallbacks.MainContainerCallback

/** The Main tab's container: a placeholder until the landing screen opens over it. */
class MainContainerFragment : ContainerFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set on every view creation, so after a recreation instance points at the newest
        // container.
        instance = this
        // After a recreation, or back from a screen over the main one, the child fragment manager has put the landing back already.
        if (childFragmentManager.fragments.isEmpty()) initialFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // If a newer container has already set instance, an older one being destroyed must not
        // clear it.
        if (instance === this) instance = null
    }

    /** Shows the placeholder and loads the landing once the activity has restored its state. */
    private fun initialFragment() {
        val placeholder = PlaceholderFragment()
        // commitNow adds the placeholder at once, so it is in the frame before the collector is
        // built with it and before any later showLanding replaces it.
        childFragmentManager.beginTransaction().add(R.id.tab_content, placeholder).commitNow()
        val activity = requireActivity() as MainActivity
        val collector = StickyRestoreCollector(this, activity, placeholder)
        // Collection runs in the view's lifecycle scope, so it is cancelled when this view is
        // destroyed, even while the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch { activity.restored.collect(collector::collect) }
    }

    /** Opens the first landing screen in [activity]'s main tab, the stored sticky one when [restoreSticky]. */
    fun loadInitialFragment(activity: MainActivity, restoreSticky: Boolean, onComplete: MNAction) {
        // A finishing activity gets nothing opened, and onComplete does not run.
        if (activity.isFinishing) return
        StickyLandingAction(this, this, restoreSticky, CallbackAction(24, onComplete), onComplete).invoke()
    }

    /** The feed feature is the network's feed screen; the others open by their name. */
    fun openGlobalFeature(feature: String, onComplete: MNAction? = null) =
        showLanding(if (feature == DEFAULT_FEATURE) GlobalFeedFragment() else GlobalFeatureFragment.create(feature), onComplete)

    /** The network's feed. */
    fun openDefaultLanding(onComplete: MNAction?) = openGlobalFeature(DEFAULT_FEATURE, onComplete)

    /** Loads the space and opens it; a failed load goes to [onErrorAction] and opens nothing. */
    fun openSpace(spaceId: Long, onComplete: MNAction?, onErrorAction: MNConsumer<in CommandError>) =
        SpaceFragment.load(this, spaceId, { showLanding(it, onComplete) }, onErrorAction)

    /** Puts [landing] over what the tab shows, once the container is started, and then runs [onComplete]. */
    fun showLanding(landing: Fragment, onComplete: MNAction?) {
        // This uses the fragment's scope, not the view's. A pending landing survives a view
        // recreation and is dropped only when the fragment is destroyed, and then onComplete never
        // runs.
        lifecycleScope.launch {
            // withStarted holds the commit until the container is at least started, which keeps it
            // out of the window after state is saved. replace removes the placeholder or the
            // previous landing, and the back-stack entry lets back restore it. A returning
            // placeholder view is what the placeholder lifecycle listener reacts to.
            withStarted { childFragmentManager.beginTransaction().replace(R.id.tab_content, landing).addToBackStack(null).commit() }
            // commit only schedules the transaction, so onComplete can run before the landing is
            // attached.
            onComplete?.run()
        }
    }

    /** Shows the network's greeting unless the member has seen it and [force] is false; [onClosed] runs after. */
    fun launchGreeting(handler: SubscriptionHandler, force: Boolean, onClosed: MainContainerCallback) {
        // When force is false and the member has seen the greeting, onClosed runs at once and no
        // dialog is shown.
        if (!force && User.current().greetingOpened) return onClosed.run()
        // The dismiss listener runs however the dialog closes, by the OK button or otherwise. It
        // hands the current user and GreetingResultConsumer(onClosed) to DispatchConsumer.
        AlertDialog.Builder(requireContext()).setTitle(R.string.greeting_title).setMessage(Network.current().greeting)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { DispatchConsumer(User.current(), GreetingResultConsumer(onClosed), 26).accept(null) }.show()
    }

    companion object {
        /**
         * openGlobalFeature compares names with this: "feed" opens GlobalFeedFragment, and any
         * other name goes to GlobalFeatureFragment.create.
         */
        const val DEFAULT_FEATURE = "feed"

        /** The main container on screen, if any. */
        @JvmStatic var instance: MainContainerFragment? = null
            /**
             * Only this class writes it: onViewCreated sets it and onDestroy clears it.
             */
            private set

        /** Whether the main container is on screen and in front. */
        @JvmStatic fun isActive() = instance?.isResumed == true

        /** Loads the current network from the API, keeps it, then runs [onLoadSuccess]; a failure goes to [onLoadFailure]. */
        @JvmStatic
        fun runAfterLoad(subscriptionHandler: SubscriptionHandler, onLoadSuccess: MNAction, onLoadFailure: MNConsumer<in CommandError>) =
            NetworkPresenter.getCurrentNetwork(subscriptionHandler, { Network.current = it; onLoadSuccess.run() }, { onLoadFailure.accept(it) })
    }
}
