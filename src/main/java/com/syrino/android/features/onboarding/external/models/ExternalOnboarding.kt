package com.syrino.android.features.onboarding.external.models

import app.dispatch.CaseConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.external.data.ExternalNetworkRegistration
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingScreen
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.models.utils.ToastUtil

typealias ExternalOnboardingNavigator = ExternalOnboarding.Navigator

/** Onboarding for people arriving from outside the app. */
object ExternalOnboarding {
    @JvmField val navigator = Navigator()

    /** What the person has entered so far. */
    @JvmField val userCredentials = ExternalUserCredentials()

    /** The network a creator is setting up. */
    @JvmField val networkRegistration = ExternalNetworkRegistration()

    /** Creates the network [networkRegistration] describes; [onSuccess] runs once the API has made it. */
    fun createNetwork(onSuccess: MNAction, onError: MNConsumer<CommandError>) =
        NetworkPresenter.createNetwork(networkRegistration, { onSuccess.run() }, onError)

    /** Runs one onboarding flow at a time, and knows which step of it ([step], from [screen]) is on screen. */
    class Navigator {
        var strategy: ExternalOnboardingStrategy? = null
            private set
        var screen = ExternalOnboardingScreen.NONE
            private set
        var step = 0
            private set

        /** The flow running now; [goForward] moves it on. */
        val currentStrategy get() = this

        /** Starts [strategy] at [screen]; [resume] keeps the step reached. */
        fun beginStrategy(strategy: ExternalOnboardingStrategy, screen: ExternalOnboardingScreen = ExternalOnboardingScreen.NONE, resume: Boolean = false) {
            this.strategy = strategy
            this.screen = screen
            if (!resume) step = 0
        }

        fun goForward() {
            step++
        }

        /** Shows [space]'s plans to pick from; when they close, the flow goes on, or [onClosed] hears the plan was not chosen. */
        fun choosePlan(space: FlexSpace, onClosed: MNConsumer<Any?>) = space.showSpaceAbout({}, ToastUtil::showError, CaseConsumer(this, onClosed, 13), true)
    }
}
