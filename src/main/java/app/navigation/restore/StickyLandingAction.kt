/*
 * Decides which screen the main container opens first, each time it is invoked. It reads the
 * sticky destination key from shared preferences and parses the stored JSON, keeping the result
 * only if it passes isValid. It then tries three routes in order: the sticky route, the custom
 * landing space, and the default route deferred until loading finishes. The collection, flex-space
 * and default routes wait on MainContainerFragment.runAfterLoad, which takes a success action and
 * a failure action. Every route is handed onComplete.
 */
package app.navigation.restore

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.bottom.containers.MainContainerFragment
import com.syrino.android.app.navigation.data.StickyNavigationDestination
import com.syrino.android.data.models.User
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.features.media.DispatchConsumer as LoadFailureCallback
import timber.log.Timber
import landing.CallbackAction
import deferred.BoundRunnable
import destinations.DestinationAction

/**
 * Opens the first landing screen: the saved sticky destination when it may be restored, else the
 * user's custom landing space, else the default landing.
 */
class StickyLandingAction(
    val fragment: MainContainerFragment,
    val subscriptionHandler: SubscriptionHandler,
    val restoreSticky: Boolean,
    val fallbackAction: CallbackAction,
    val onComplete: MNAction
) : () -> Unit {
    override fun invoke() {
        val network = Network.current()
        val stickyKey = SharedPrefsConfig.getStickyNavigationDestinationKey()
        // The sticky route needs both conditions: restoring must be requested and the key must
        // exist.
        val hasStickyDestination = restoreSticky && SharedPrefUtil.contains(stickyKey)
        // When restoring is off, nothing is parsed. A stored value that fails to parse or fails
        // isValid becomes null, so control drops to the custom landing or default route.
        val stickyDestination = if (restoreSticky) {
            JsonConverter
                .deserializeStickyNavigationDestination(SharedPrefUtil.getString(stickyKey))
                ?.takeIf { it.isValid() }
        } else {
            null
        }

        val customLandingSpaceId = User.current().customLandingSpaceId
        // These are read even when the sticky route wins. The custom space is used only when this
        // flag is on and the user has an id set.
        val isCustomLocationEnabled = network.isFeatureFlagEnabled(
            FeatureFlag.CUSTOM_LANDING_LOCATIONS
        )

        // One failure handler is shared by the collection and flex-space routes. It is also handed
        // to the flex-space runnable itself.
        val onLoadFailure = LoadFailureCallback(fragment, subscriptionHandler, 25)

        if (hasStickyDestination && stickyDestination != null) {
            Timber.d("Restoring Sticky Destination: $stickyDestination")

            when (stickyDestination.type) {
                StickyNavigationDestination.Type.GLOBAL_FEATURE -> {
                    val feature: String = stickyDestination.selectedFeature.orEmpty()
                    // A saved global feature that is no longer enabled opens the default landing
                    // instead.
                    if (Network.current().isFeatureEnabled(feature)) {
                        fragment.openGlobalFeature(feature, onComplete = onComplete)
                    } else {
                        fragment.openDefaultLanding(onComplete)
                    }
                }

                StickyNavigationDestination.Type.COLLECTION -> {
                    MainContainerFragment.runAfterLoad(
                        subscriptionHandler = subscriptionHandler,
                        onLoadSuccess = DestinationAction(stickyDestination, fragment, 21, onComplete),
                        onLoadFailure = onLoadFailure
                    )
                }

                StickyNavigationDestination.Type.FLEX_SPACE -> {
                    MainContainerFragment.runAfterLoad(
                        subscriptionHandler = subscriptionHandler,
                        onLoadSuccess = BoundRunnable(6, fragment, stickyDestination, onComplete, onLoadFailure),
                        onLoadFailure = onLoadFailure
                    )
                }
            }
        } else if (isCustomLocationEnabled && customLandingSpaceId != null) {
            // Errors while opening the space go to a CallbackAction that wraps onComplete, not to
            // fallbackAction.
            fragment.openSpace(
                spaceId = customLandingSpaceId,
                onComplete = onComplete,
                onErrorAction = CallbackAction(24, onComplete)
            )
        } else {
            // fallbackAction is both the load-failure handler and a value bound into the success
            // runnable, together with the current network.
            MainContainerFragment.runAfterLoad(
                subscriptionHandler,
                BoundRunnable(5, network, fragment, onComplete, fallbackAction),
                fallbackAction
            )
        }
    }
}
