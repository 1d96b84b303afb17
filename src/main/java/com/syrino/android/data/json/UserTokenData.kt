/*
 * A user token string as the API returns it.
 */
package com.syrino.android.data.json

class UserTokenData(val tokenString: String = "")
