/*
 * Passes an existingUser flag into the camera screen through its arguments bundle.
 */
package com.syrino.android.features.camera.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** The camera screen. */
class CameraFragment : MBFragment() {
    /**
     * requireArguments throws if arguments were never set; createForExistingUser sets them.
     */
    val existingUser get() = requireArguments().getBoolean("existingUser")

    companion object {
        @JvmStatic fun createForExistingUser(existingUser: Boolean) = CameraFragment().apply { arguments = bundleOf("existingUser" to existingUser) }
    }
}
