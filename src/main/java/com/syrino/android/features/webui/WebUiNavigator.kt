/*
 * Builds a network's web app pages as WebUiFragments whose path argument is networks/<id>/<page>;
 * for network 42, settings() gives networks/42/settings.
 */
package com.syrino.android.features.webui

import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.ui.fragments.MBFragment

/** A page of the network's web app. */
class WebUiFragment : MBFragment()

class WebUiNavigator(private val networkId: Long) {
    fun settingsBillingUpgrade() = page("settings/billing/upgrade")

    fun settings() = page("settings")

    private fun page(path: String) = WebUiFragment().apply { arguments = bundleOf("path" to "networks/$networkId/$path") }

    companion object {
        /**
         * Fixes the id of whichever network is current at this call.
         */
        fun inNetwork() = WebUiNavigator(Network.current().id)
    }
}
