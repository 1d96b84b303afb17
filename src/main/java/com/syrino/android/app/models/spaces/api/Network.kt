package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.customfields.models.CustomField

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
    private val digitalPlanPurchases: Boolean = false
) {
    fun isFeatureFlagEnabled(flag: FeatureFlag) = flag.key in featureFlags

    /** Whether the network has the global feature (feed, events…) of that API name. */
    fun isFeatureEnabled(feature: String) = feature in features

    fun canPurchaseDigitalPlans() = digitalPlanPurchases

    companion object {
        /** Kept once fetched; a fresh load from the API replaces it. */
        @JvmStatic var current: Network? = null

        /** The current network, fetched from the API once and then kept. */
        @JvmStatic
        fun current(): Network = current ?: NetworkPresenter.fetch<Network>("networks/current", Network::class.java).also { current = it }

        /** The network as the app knows it: the kept one when [useKept], else fetched afresh (and kept). */
        @JvmStatic
        fun intermediate(useKept: Boolean): Network {
            if (!useKept) current = null
            return current()
        }
    }
}
