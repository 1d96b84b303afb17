/*
 * Shows a space by name, but only after it is loaded. load fetches the space, stores it in Spaces
 * and builds the fragment with only the id in its arguments. The fragment later reads the space
 * back from Spaces by that id. A failed fetch goes to onError, and is dropped when onError is
 * null.
 */
package com.syrino.android.features.spaces.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.fragments.MBFragment

/** A space's screen. */
class SpaceFragment : MBFragment() {
    /** The space, kept in [Spaces] when the screen was made. */
    val space get() = Spaces.get(requireArguments().getLong("spaceId"))!!

    /**
     * Throws through the !! in space if Spaces.get gives null for the stored id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = space.name }

    companion object {
        /** Fetches the space, keeps it in [Spaces], and hands its screen to [onLoaded]. */
        @JvmStatic
        fun load(handler: SubscriptionHandler?, spaceId: Long, onLoaded: (SpaceFragment) -> Unit, onError: MNConsumer<in CommandError>?) =
            NetworkPresenter.getFlexSpace(handler, spaceId, { onLoaded(SpaceFragment().apply { arguments = bundleOf("spaceId" to Spaces.cache(it).id) }) }, { onError?.accept(it) })
    }
}
