/*
 * A paged, indexable list model whose entries are Wallet records.
 */
package com.syrino.android.features.web3.adapters.models

import com.syrino.android.data.contracts.LegacyIndexablePageableModel
import com.syrino.android.features.web3.models.json.Wallet

class Wallets : LegacyIndexablePageableModel<Wallet>()
