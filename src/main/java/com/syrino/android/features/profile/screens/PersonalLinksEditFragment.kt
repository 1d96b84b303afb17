package com.syrino.android.features.profile.screens

import com.syrino.android.ui.fragments.MBFragment

class PersonalLinksEditFragment : MBFragment() {
    companion object {
        @JvmStatic fun create() = PersonalLinksEditFragment()
    }
}
