package com.syrino.android.features.flexspaces.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import app.dispatch.CaseConsumer
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

/** A space's screen, with a button to join it. */
class FlexSpaceFragment : MBFragment() {
    lateinit var primarySpaceContext: FlexSpace
    val joinButton = ButtonModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = Button(requireContext()).apply {
        setText(R.string.flex_space_join)
        setOnClickListener { if (!joinButton.isBusy) CaseConsumer(joinButton, this@FlexSpaceFragment, 11).accept(it) }
    }

    companion object {
        @JvmStatic fun create(space: FlexSpace) = FlexSpaceFragment().also { it.primarySpaceContext = space }
    }
}
