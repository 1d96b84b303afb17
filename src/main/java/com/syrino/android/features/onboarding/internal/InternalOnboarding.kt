package com.syrino.android.features.onboarding.internal

import com.syrino.android.features.onboarding.internal.models.InternalMembershipStatus
import com.syrino.android.features.onboarding.internal.models.InternalPaymentInfo
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy

/** Onboarding of a member inside a network. */
object InternalOnboarding {
    private val navigator = Navigator()

    /** The member's membership as onboarding sees it. */
    val membershipStatus = InternalMembershipStatus()

    /** What the member is paying for. */
    @get:JvmName("paymentInfo") val paymentInfo = InternalPaymentInfo()

    private val requestAccess = RequestAccess()

    @JvmStatic fun getNavigator() = navigator

    @JvmStatic fun getPaymentInfo() = paymentInfo

    @JvmStatic fun getRequestAccess() = requestAccess

    class RequestAccess {
        var questions: List<String> = emptyList()
            private set

        fun setQuestions(questions: List<String>) {
            this.questions = questions
        }
    }

    /** Runs one onboarding flow at a time, and knows which step of it is on screen. */
    class Navigator {
        var strategy: InternalOnboardingStrategy? = null
            private set
        var step = 0
            private set

        fun beginStrategy(strategy: InternalOnboardingStrategy) {
            this.strategy = strategy
            step = 0
        }

        fun beginCompletion() = beginStrategy(InternalOnboardingStrategy.COMPLETION)

        fun goForward() {
            step++
        }

        fun goBack() {
            if (step > 0) step--
        }
    }
}
