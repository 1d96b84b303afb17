package com.syrino.android.features.camera.screens

import com.syrino.android.ui.fragments.MBFragment

/** The camera screen. */
class CameraFragment private constructor(val existingUser: Boolean) : MBFragment() {
    companion object {
        @JvmStatic fun createForExistingUser(existingUser: Boolean) = CameraFragment(existingUser)
    }
}
