/*
 * A request body with an optional phone number; null means none.
 */
package com.syrino.android.data.json.body

class ContactBody(val phone: String? = null)
