/*
 * A wallet connector keeps its sign-in message, which turns itself into JSON through
 * JsonConverter's shared mapping.
 */
package com.syrino.android.features.web3.connection

import com.syrino.android.presenters.utils.JsonConverter

open class BaseWalletConnector(val message: SignInMessage) {
    class SignInMessage(val address: String) {
        fun toJsonString(): String = JsonConverter.toJson(this)
    }
}
