/*
 * Models for picking and confirming a wallet. WalletsListComposite pairs a list model with a click
 * handler that gets both the tapped item's model and its wallet. ConfirmWalletModel carries the
 * bundle, plan and wallet being confirmed.
 */
package com.syrino.android.features.web3.components

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.web3.adapters.models.Wallets
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.ui.components.todo.base.ComponentModel

class ConfirmWalletModel(val bundle: BundleData, val plan: PlanData, val wallet: Wallet) : ComponentModel() {
    /**
     * Starts null and is assigned after construction.
     */
    var onConfirmClickHandler: MNConsumer<MNAction>? = null
}

class ConfirmWalletComposite(val model: ConfirmWalletModel)

class WalletListItemModel(val wallet: Wallet)

class WalletsListModel : ComponentModel() {
    val walletsList = Wallets()
}

class WalletsListComposite(val model: WalletsListModel, val onItemClickedHandler: (WalletListItemModel, Wallet) -> Unit)
