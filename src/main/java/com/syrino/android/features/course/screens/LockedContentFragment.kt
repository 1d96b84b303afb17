package com.syrino.android.features.course.screens

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

/** Tells the member that a space's content is locked. */
class LockedContentFragment private constructor(val space: FlexSpace) : MBFragment() {
    companion object {
        @JvmStatic fun newInstance(space: FlexSpace) = LockedContentFragment(space)
    }
}
