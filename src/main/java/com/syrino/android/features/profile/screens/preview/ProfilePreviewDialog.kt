/*
 * A dialog whose only view is a View profile button.
 */
package com.syrino.android.features.profile.screens.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.actions2.DispatchingFunction
import com.syrino.android.R

/** A member's short profile over the screen; its button runs [callback] and closes the dialog. */
class ProfilePreviewDialog : DialogFragment() {
    /**
     * A no-op until a caller replaces it.
     */
    var callback: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.view_profile)
            // The tap is handed to dispatch case 26, along with the dialog.
            setOnClickListener { DispatchingFunction(this@ProfilePreviewDialog, 26).invoke() }
        }
}
