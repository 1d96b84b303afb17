package com.syrino.android.features.profile.screens

import com.syrino.android.ui.fragments.MBFragment

/** Editing the member's personal links. */
class PersonalLinksEditFragment : MBFragment() {
    companion object {
        @JvmStatic fun create() = PersonalLinksEditFragment()
    }
}
