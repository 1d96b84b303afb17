/*
 * Pops the fragment's back stack through its parent fragment manager when kind is 7; for any other
 * kind it does nothing.
 */
package com.syrino.android.features.chat.fragments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.fragments.MBFragment

class ChatFragmentCallback(private val fragment: MBFragment, private val kind: Int) : MNAction {
    override fun runThrows() {
        if (kind == 7) fragment.parentFragmentManager.popBackStack()
    }
}
