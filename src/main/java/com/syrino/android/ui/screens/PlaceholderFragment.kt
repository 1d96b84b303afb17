/*
 * A plain Fragment, not an MBFragment, whose view is an empty FrameLayout. It therefore draws
 * nothing and has none of MBFragment's lifecycle binding or result.
 */
package com.syrino.android.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** An empty screen that holds a container's place until its first screen opens. */
class PlaceholderFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())
}
