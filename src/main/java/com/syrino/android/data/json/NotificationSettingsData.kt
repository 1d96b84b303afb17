/*
 * One notification setting, by id, with an on or off state that can change.
 */
package com.syrino.android.data.json

class NotificationSettingsData(val id: String = "", var enabled: Boolean = false)
