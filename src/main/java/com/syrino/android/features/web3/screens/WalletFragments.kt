/*
 * Wallet screens built on a shared selection fragment. Tapping a wallet in its list stores that
 * wallet in selectedWallet, which stays null until the first tap. The external variant adds an
 * onboarding view model, while the legacy internal ones add nothing to their parents.
 */
package com.syrino.android.features.web3.screens

import com.syrino.android.features.onboarding.external.models.ExternalOnboardingFragmentModel
import com.syrino.android.features.web3.components.WalletsListComposite
import com.syrino.android.features.web3.components.WalletsListModel
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.features.web3.screens.internal.InternalSelectWalletFragment
import com.syrino.android.features.web3.screens.internal.InternalWalletConfirmationFragment
import com.syrino.android.ui.fragments.MBFragment

open class SelectWalletFragment : MBFragment() {
    var selectedWallet: Wallet? = null
    /**
     * A later tap replaces the earlier choice; the item model argument is ignored.
     */
    val walletsListComposite = WalletsListComposite(WalletsListModel()) { _, wallet -> selectedWallet = wallet }
}

class ExternalSelectWalletFragment : SelectWalletFragment() {
    val viewModel = object : ExternalOnboardingFragmentModel() {}
}

class LegacyInternalSelectWalletFragment : InternalSelectWalletFragment()

class LegacyInternalWalletConfirmationFragment : InternalWalletConfirmationFragment()

class WalletManagementFragment : MBFragment()
