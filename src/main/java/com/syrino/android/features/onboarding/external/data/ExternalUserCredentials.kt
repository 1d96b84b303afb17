/*
 * Collects what a person enters or picks during external onboarding: sign-in secrets, the chosen
 * plan and the wallet. A second class holds a new network's name and categories.
 */
package com.syrino.android.features.onboarding.external.data

import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.models.SelectableCategory
import com.syrino.android.features.web3.models.json.Wallet

class ExternalUserCredentials {
    var email: String? = null
    var ssoToken: String? = null
    var password: String? = null
    var mobileUserAccessToken: String? = null
    var externalCredentials: String? = null
    var googleCredential: String? = null
        /**
         * Only setGoogleCredential writes it, and no method here clears it.
         */
        private set
    var plan = PlanData()
    /**
     * Any plan whose id is 0 counts as no bundle selected.
     */
    val isBundleSelected get() = plan.id != 0L
    var selectedWallet: Wallet? = null

    fun clearSelectedWallet() { selectedWallet = null }

    /**
     * Each clear nulls one field and leaves the plan, the wallet and the others as they are.
     */
    fun clearEmail() { email = null }
    fun clearPassword() { password = null }
    fun clearMobileUserAccessToken() { mobileUserAccessToken = null }
    fun clearExternalCredentials() { externalCredentials = null }
    fun setGoogleCredential(credential: String) { googleCredential = credential }
}

/**
 * Filled in before createNetwork sends it; the category list is mutated in place rather than
 * replaced.
 */
class ExternalNetworkRegistration {
    var name = ""
    val selectableCategories = mutableListOf<SelectableCategory>()
}
