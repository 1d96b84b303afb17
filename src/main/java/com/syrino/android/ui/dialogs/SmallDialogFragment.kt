/*
 * A screen meant to sit inside an MBDialog, which it reaches through containerHost.
 */
package com.syrino.android.ui.dialogs

import com.syrino.android.ui.fragments.MBFragment

class SmallDialogFragment : MBFragment() {
    /**
     * The cast throws if the parent fragment is null or is not an MBDialog.
     */
    val containerHost get() = parentFragment as MBDialog
}
