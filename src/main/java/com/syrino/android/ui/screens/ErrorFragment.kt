package com.syrino.android.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.MBFragment

/** A full screen that tells of an error and how to get past it. */
class ErrorFragment private constructor(val message: MNString, val resolution: ResolutionAction) : MBFragment() {
    enum class ResolutionAction { RELAUNCH }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = message.get(context) }

    companion object {
        @JvmStatic fun create(message: MNString, resolution: ResolutionAction) = ErrorFragment(message, resolution)
    }
}
