/*
 * Keeps onboarding state in one process-wide object: a navigator tracking flow, screen and step,
 * plus the entered credentials and the network being registered. Screen models reach all of it
 * through this object rather than their own copies, so every screen sees the same state. A screen
 * model starts a flow with beginStrategy, which may forget the email first. It then records the
 * flow and screen on the shared navigator and resets the step unless resuming. goForward advances
 * the step from there.
 */
package com.syrino.android.features.onboarding.external.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy

/**
 * Lets callers name the navigator type without the outer object.
 */
typealias ExternalOnboardingNavigator = ExternalOnboarding.Navigator

/** Onboarding for people arriving from outside the app. */
object ExternalOnboarding {
    /**
     * Created once and shared; nothing here resets these three objects, so their values persist
     * across flows.
     */
    @JvmField val navigator = Navigator()
    @JvmField val userCredentials = ExternalUserCredentials()
    @JvmField val networkRegistration = ExternalNetworkRegistration()

    /**
     * Sends networkRegistration as it stands at call time, so its name and categories must be set
     * first. onSuccess receives nothing from the response.
     */
    fun createNetwork(onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        NetworkPresenter.createNetwork(networkRegistration, { onSuccess.run() }, onError)

    class Navigator {
        var strategy: ExternalOnboardingStrategy? = null
            private set
        var screen = ExternalOnboardingScreen.NONE
            private set
        var step = 0
            private set
        // Returns the navigator itself, not the strategy enum.
        val currentStrategy get() = this

        /** [resume] keeps the step reached. */
        fun beginStrategy(strategy: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen = ExternalOnboardingScreen.NONE, resume: Boolean = false) {
            this.strategy = strategy
            this.screen = screen
            // At step 3, beginStrategy(SIGN_IN) resets the step to 0, while resume = true keeps it
            // at 3.
            if (!resume) step = 0
        }

        fun goForward() {
            // Has no upper bound; the step counts calls since the last reset.
            step++
        }
    }
}

/** The model of an onboarding screen: the flow it is a step of. */
abstract class ExternalOnboardingFragmentModel {
    /**
     * Returns the one shared navigator, so every screen model reads and changes the same flow.
     */
    val strategy get() = ExternalOnboarding.navigator
    /**
     * Stays null until a screen assigns a footer.
     */
    var footerModel: ExternalOnboardingFooterModel? = null

    /** [clearEmail] forgets the address entered. */
    fun beginStrategy(strategy: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen, resume: Boolean, clearEmail: Boolean) {
        // Clears the email before the navigator changes and touches no other credential.
        if (clearEmail) ExternalOnboarding.userCredentials.email = null
        this.strategy.beginStrategy(strategy, screen, resume)
    }
}
