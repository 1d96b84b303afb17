/*
 * Gives every bottom-tab container the same bare FrameLayout, built in code with the id
 * tab_content, which each subclass fills through its own child fragment manager.
 */
package com.syrino.android.app.navigation.bottom.containers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The content of one bottom tab: a frame for that tab's screens. */
abstract class ContainerFragment : MBFragment() {
    /**
     * No layout is inflated: every child transaction in the containers targets this fixed id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.tab_content }
}
