/*
 * Starts the broadcast activity through three entry points that differ only in the extras they
 * set. Each builds an Intent on MBApplication.mainActivity and passes it to AppUtil.startActivity.
 * start sends the live space id, the parent space id and a role that defaults to viewer, and
 * startAsHost fixes the role to host. startForCaster sends only the space id with the caster role,
 * and shows an error dialog instead when the space is null.
 */
package com.syrino.android.features.live.context

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.syrino.android.R
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.utils.DialogHelper

/** The live broadcast screen of a space. */
class LiveBroadcastActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_SPACE_ID = "space_id"
        const val EXTRA_ROLE = "role"
        const val ROLE_CASTER = "caster"

        /**
         * JvmOverloads gives Java callers versions of start without the optional parameters.
         */
        @JvmStatic @JvmOverloads
        fun start(liveSpace: LiveSpace, parentSpace: OwnableSpace? = null, role: String = "viewer") = AppUtil.startActivity(
            Intent(MBApplication.mainActivity, LiveBroadcastActivity::class.java)
                .putExtra("live_space_id", liveSpace.id).putExtra(EXTRA_SPACE_ID, parentSpace?.id).putExtra(EXTRA_ROLE, role)
        )

        @JvmStatic fun startAsHost(liveSpace: LiveSpace, parentSpace: OwnableSpace) = start(liveSpace, parentSpace, "host")

        /** Opens the broadcast of [space] with the member as its caster; a space the app has not loaded is an error. */
        @JvmStatic
        fun startForCaster(space: OwnableSpace?) = if (space == null) DialogHelper.showErrorDialog(R.string.space_not_loaded) else AppUtil.startActivity(
            Intent(MBApplication.mainActivity, LiveBroadcastActivity::class.java)
                .putExtra(EXTRA_SPACE_ID, space.id).putExtra(EXTRA_ROLE, ROLE_CASTER)
        )
    }
}
