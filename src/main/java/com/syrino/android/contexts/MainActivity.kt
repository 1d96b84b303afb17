/*
 * Hosts the main screen. A fresh start loads the current network and member before adding the main
 * fragment, while a recreation reuses the restored one. For its whole life it opens a screen for
 * each command on MBApplication's navigation channel, sends back presses to FragmentNavigator
 * first, passes new intents to the current fragment and forwards permission results.
 */
package com.syrino.android.contexts

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.actions.MultiAction
import app.invite.handlers.InviteResultConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.app.navigation.commands.NavigateToBadgeList
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.features.spaces.screens.SpaceFragment
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.screens.DeferredActionRunner
import com.syrino.android.features.profile.screens.BadgeListFragment
import com.syrino.android.features.profile.screens.ProfileFragment
import com.syrino.android.presenters.permission.DevicePermissionHandler
import com.syrino.android.presenters.utils.SubscriptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The launcher activity: the main screen in its container, a drawer beside it, and the navigation bus. */
class MainActivity : AppCompatActivity(), SubscriptionHandler {
    /** Becomes true once the activity has restored its state, so that screens may open. */
    val restored = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first so ContextResolver.viewContext gets this instance; a recreated activity
        // replaces it here.
        MBApplication.mainActivity = this
        setContentView(R.layout.activity_main)
        // After a recreation the fragment manager has put the main screen back already.
        (supportFragmentManager.findFragmentByTag(MAIN_TAG) as? MainFragment)?.let { FragmentNavigator.mainFragment = it } ?: loadSession()
        // A link the app was opened with waits until the main screen shows.
        if (savedInstanceState == null) intent.dataString?.let { DeepLinkManager.pendingContext = DeepLinkContext(it) }
        // Finishes only when FragmentNavigator handled nothing; the callback is removed when this
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this) { if (!FragmentNavigator.handleBackPressed()) finish() }
        // Ends when lifecycleScope is cancelled on destruction, but the channel stays open, so
        // commands sent meanwhile wait in its unlimited buffer for the next activity.
        lifecycleScope.launch { for (command in MBApplication.navigationBus) navigate(command) }
    }

    /** Loads the current network and member, then shows the main screen and opens a pending link; a failed load shows the error screen. */
    private fun loadSession() {
        // Shared by both requests; an error arriving after destruction is dropped.
        val onError = MNConsumer<CommandError> { if (!isDestroyed) InviteResultConsumer(28).accept(it.message) }
        // The member is requested only once the network arrives, and both are stored together, so
        // a failure in either leaves the current values as they were.
        NetworkPresenter.getCurrentNetwork(null, { network ->
            NetworkPresenter.getCurrentUser(null, { user ->
                if (isDestroyed) return@getCurrentUser
                // Stored before the main fragment is created, since User.current() throws until
                // then.
                Network.current = network
                User.current = user
                val main = MainFragment().also { FragmentNavigator.mainFragment = it }
                // When the state is saved already, the screen is not kept in it and a recreation loads again.
                supportFragmentManager.beginTransaction().add(R.id.container, main, MAIN_TAG).commitNowAllowingStateLoss()
                // commitNowAllowingStateLoss attached the fragment synchronously, so the main
                // screen is in the container when this runs.
                MultiAction(5).run()
            }, onError)
        }, onError)
    }

    /**
     * A command type without a branch throws IllegalStateException, so each new NavigationCommand
     * subtype needs one; a space opens only after SpaceFragment.load succeeds.
     */
    private fun navigate(command: NavigationCommand) = when (command) {
        is NavigateToProfile -> ProfileFragment.create(command.userId).show()
        is NavigateToBadgeList -> BadgeListFragment.create(command.personId, command.badgeFieldId).show()
        is NavigateToSpace -> SpaceFragment.load(null, command.spaceId, { it.show(); command.onSuccess?.run() }, command.onFailure)
        else -> error("No screen for $command")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With no current fragment the intent is dropped; setIntent is not called, so getIntent()
        // keeps the launching intent.
        FragmentNavigator.getCurrentFragment()?.let { DeferredActionRunner(it, intent, 11).run() }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onRestoreInstanceState, so any saved state has been applied by
        // now.
        restored.value = true
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        DevicePermissionHandler.onRequestPermissionsResult(requestCode, grantResults)
    }

    fun openDrawer(animate: Boolean) {
        // The !! throws if the layout lacks drawer_layout; START is the left edge in left-to-right
        // layouts.
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(GravityCompat.START, animate)
    }

    fun closeDrawer() = findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawer(GravityCompat.START)

    private companion object {
        // Tags the added main fragment and finds it again after recreation.
        const val MAIN_TAG = "main"
    }
}
