package com.syrino.android.features.about.screens

import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.ui.fragments.MBFragment

/** The about screen of a space. */
class SpaceAboutFragment : MBFragment() {
    lateinit var space: Space
        private set

    companion object {
        @JvmStatic fun create(space: Space) = SpaceAboutFragment().also { it.space = space }
    }
}
