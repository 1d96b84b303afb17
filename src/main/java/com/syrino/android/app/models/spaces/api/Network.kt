package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.ThemeData
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.welcomechecklist.models.data.WelcomeChecklist

/** The network (community) the app is signed in to. */
class Network(
    val id: Long = 0,
    val primaryCustomField: CustomField = CustomField(),
    val badgeCustomFieldId: Long = 0,
    val lightAvatarUrl: String = "",
    val darkAvatarUrl: String = "",
    val greyLightAvatarUrl: String = "",
    val greyDarkAvatarUrl: String = "",
    val inviteUrl: String = "",
    val greeting: String = "",
    private val featureFlags: List<String> = emptyList(),
    private val features: List<String> = emptyList(),
    /** Whether members may buy digital plans in the app (some stores forbid it). */
    private val digitalPlanPurchases: Boolean = false,
    val theme: ThemeData = ThemeData(),
    val isSSO: Boolean = false,
    val isSSOAvatarLocked: Boolean = false,
    val ssoUseInternalBrowser: Boolean = false,
    val ssoAuthenticationUrl: String = ""
) {
    @Transient val welcomeChecklist = WelcomeChecklist()

    fun isFeatureFlagEnabled(flag: FeatureFlag) = flag.key in featureFlags

    /** Whether the network has the global feature (feed, events…) of that API name. */
    fun isFeatureEnabled(feature: String) = feature in features

    fun canPurchaseDigitalPlans() = digitalPlanPurchases

    companion object {
        /** Loaded by the start; a fresh load from the API replaces it. */
        @JvmStatic var current: Network? = null

        /** The current network, as the start loaded it. */
        @JvmStatic
        fun current(): Network = checkNotNull(current) { "The network has not loaded" }

        /** The network as the app knows it; unless [useKept], a fresh load from the API replaces it for later reads. */
        @JvmStatic
        fun intermediate(useKept: Boolean = true): Network {
            if (!useKept) NetworkPresenter.getCurrentNetwork(null, { current = it }, null)
            return current()
        }
    }
}
