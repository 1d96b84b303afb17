package com.syrino.android.features.global.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.ui.fragments.MBFragment

/** The screen of one of the network's global features (feed, events, members…), by its API name. */
class GlobalFeatureFragment private constructor(val feature: String) : MBFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = feature }

    companion object {
        @JvmStatic fun create(feature: String) = GlobalFeatureFragment(feature)
    }
}
