/*
 * Internal wallet screens. Selection adds a confirm button, built lazily because requireContext
 * throws until the fragment is attached.
 */
package com.syrino.android.features.web3.screens.internal

import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.features.web3.screens.SelectWalletFragment
import com.syrino.android.ui.fragments.MBFragment

open class InternalSelectWalletFragment : SelectWalletFragment() {
    val confirmButton by lazy { ButtonComponent(requireContext()) }
}

open class InternalWalletConfirmationFragment : MBFragment()
