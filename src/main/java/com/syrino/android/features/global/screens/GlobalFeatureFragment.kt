/*
 * Built through create, which stores the feature name in the fragment arguments; the view is a
 * single TextView that shows that name.
 */
package com.syrino.android.features.global.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** The screen of one of the network's global features (feed, events, members…), by its API name. */
class GlobalFeatureFragment : MBFragment() {
    /**
     * Read from the arguments on every access; it throws if the fragment was not made by create,
     * because the value is forced non-null.
     */
    val feature get() = requireArguments().getString("feature")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = feature }

    companion object {
        @JvmStatic fun create(feature: String) = GlobalFeatureFragment().apply { arguments = bundleOf("feature" to feature) }
    }
}
