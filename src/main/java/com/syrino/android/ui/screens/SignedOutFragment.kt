/*
 * A signed-out screen whose button handler recreates the hosting activity.
 */
package com.syrino.android.ui.screens

import com.syrino.android.ui.fragments.MBFragment

class SignedOutFragment : MBFragment() {
    companion object {
        @JvmStatic fun onButtonClicked(fragment: SignedOutFragment) = fragment.requireActivity().recreate()
    }
}
