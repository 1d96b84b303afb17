/*
 * Tracks the membership problem onboarding must deal with, next to the status data fetched for it.
 * The problem is set directly, derived from the plan in InternalOnboarding's shared payment info,
 * or cleared when cancelling progress succeeds. applyPlan writes that shared payment info, so it
 * must run before updateProblem for the new plan to count.
 */
package com.syrino.android.features.onboarding.internal.models

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.onboarding.internal.InternalOnboarding
import com.syrino.android.features.onboarding.internal.models.rest.response.InternalMembershipStatusData
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.onboarding.internal.models.constants.InternalMembershipProblem
import com.syrino.android.presenters.utils.SubscriptionHandler

/** The member's membership during onboarding, and the problem it has, if any. */
class InternalMembershipStatus {
    var problem: InternalMembershipProblem? = null
        /**
         * Renamed on the JVM so the generated setter does not clash with setProblem below.
         */
        @JvmName("assignProblem") set
    var statusData = InternalMembershipStatusData()

    /** A token-gated plan can't be bought in the app; any other applied plan leaves no problem. */
    fun updateProblem() {
        // Overwrites any earlier problem. For example, PAID_BUNDLE_ARCHIVED becomes null when the
        // plan is not token-gated.
        problem = if (InternalOnboarding.getPaymentInfo().plan.isTokenGated()) InternalMembershipProblem.PAID_BUNDLE_UNAVAILABLE else null
    }

    fun setProblem(problem: InternalMembershipProblem?) {
        this.problem = problem
    }

    /** Cancels the membership in progress for [bundleId]; the problem it had goes with it. */
    fun cancelProgress(handler: SubscriptionHandler, bundleId: Long, onSuccess: MNAction, onError: MNConsumer<in CommandError>) =
        NetworkPresenter.cancelMembershipProgress(handler, bundleId, {
            // Cleared before onSuccess runs, so onSuccess already sees no problem. On error the
            // problem stays as it was.
            problem = null
            onSuccess.run()
        }, { onError.accept(it) })

    companion object {
        @JvmStatic fun applyPlan(statusData: InternalMembershipStatusData, plan: PlanData) = InternalOnboarding.getPaymentInfo().let {
            it.bundle = statusData.bundle
            it.plan = plan
        }
    }
}
