package com.syrino.android.data.json

/** Whether the member is notified of the space [id]'s activity. */
class NotificationSettingsData(val id: String = "", val name: String = "", var enabled: Boolean = false)
