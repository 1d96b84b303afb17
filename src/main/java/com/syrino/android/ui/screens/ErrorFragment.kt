/*
 * A full-screen error page built from arguments. create resolves the message to a plain string
 * with the application context and stores it with the resolution action. The fragment reads both
 * back from those arguments, shows the message in a single TextView, and on retry runs the stored
 * resolution; RELAUNCH recreates the hosting activity.
 */
package com.syrino.android.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.contexts.MBApplication
import com.syrino.android.ui.fragments.MBFragment

/** A full screen that tells of an error and how to get past it. */
class ErrorFragment : MBFragment() {
    enum class ResolutionAction { RELAUNCH }

    /**
     * This throws unless the fragment was built by create, since it requires arguments holding
     * this key.
     */
    val message get() = MNString.fromString(requireArguments().getString("message")!!)
    @Suppress("DEPRECATION") val resolution get() = requireArguments().getSerializable("resolution") as ResolutionAction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = message.get(context) }

    fun retry() = when (resolution) {
        ResolutionAction.RELAUNCH -> requireActivity().recreate()
    }

    companion object {
        @JvmStatic fun create(message: MNString, resolution: ResolutionAction) =
            ErrorFragment().apply { arguments = bundleOf("message" to message.get(MBApplication.context), "resolution" to resolution) }
    }
}
