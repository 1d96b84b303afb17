package com.syrino.android.app.models.spaces.api

import android.content.Intent
import com.syrino.android.app.models.spaces.features.CourseFeature
import com.syrino.android.app.models.spaces.features.FlexSpaceEventImpl
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.User
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.presenters.utils.SubscriptionHandler

/** A space members can join, with the signed-in user's role in it. */
class FlexSpace(
    id: Long = 0,
    name: String = "",
    val isHost: Boolean = false,
    val isModerator: Boolean = false,
    @get:JvmName("getIsMember") var isMember: Boolean = false,
    /** "public" (anyone joins) or "private" (members join when invited, others ask for an invite). */
    val privacy: String = "public",
    /** "free" or "paid" (entered by buying a plan). */
    val access: String = "free",
    val isInvited: Boolean = false,
    var inviteRequested: Boolean = false,
    /** The plan the space offers first. */
    val suggestedPlan: PlanData = PlanData(),
    /** The space's course, 0 when it has none. */
    val courseId: Long = 0,
    /** The colour of the space's header, as ARGB. */
    val theme: Int = 0
) : Space(id, name) {
    val courseFeature get() = CourseFeature(this)
    @delegate:Transient val eventFeature by lazy { FlexSpaceEventImpl(id) }

    fun isMember() = isMember
    /** Open for anyone to join for free: a paid space is entered by buying a plan, as the API requires. */
    fun isPublic() = privacy != "private" && !isPaid()
    fun isPaid() = access == "paid"
    fun isSuggestedPlanBundleTypeMultiple() = suggestedPlan.bundleType == PlanData.BUNDLE_MULTIPLE

    /** Joins the space; once the API has made the user a member, [onSuccess] runs. */
    fun join(handler: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<in CommandError>) =
        NetworkPresenter.joinFlexSpace(handler, id, { setMembership(true); onSuccess.run() }, onError)

    /**
     * Fetches the space afresh and shows its about sheet ([showPlans]: opened at the plans, those of
     * [bundle] when given). [onShown] runs once it is up, [onError] if the fetch fails; [onResult]
     * gets the sheet's result when it closes.
     */
    fun showSpaceAbout(
        onShown: MNAction, onError: MNConsumer<in CommandError>, onResult: MNConsumer<in Intent>,
        showPlans: Boolean, bundle: BundleData? = null
    ) = NetworkPresenter.getFlexSpace(null, id, { space ->
        AboutFlexSpaceFragment.newInstance(space, showPlans, bundle, onResult).show()
        onShown.run()
    }, onError)

    private fun setMembership(member: Boolean) {
        isMember = member
        User.current().toggleFlexSpaceMember(id, member)
    }
}
