/*
 * An empty notification settings screen, built only by create.
 */
package com.syrino.android.features.settings.fragments

import com.syrino.android.ui.fragments.MBFragment

/** The notification settings. */
class SettingsNotificationsFragment : MBFragment() {
    companion object {
        @JvmStatic fun create() = SettingsNotificationsFragment()
    }
}
