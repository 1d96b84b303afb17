/*
 * A wallet record of id and address; the defaults allow a no-argument constructor.
 */
package com.syrino.android.features.web3.models.json

class Wallet(val id: Long = 0, val address: String = "")
