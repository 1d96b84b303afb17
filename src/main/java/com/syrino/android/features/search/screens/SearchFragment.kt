package com.syrino.android.features.search.screens

import com.syrino.android.ui.fragments.MBFragment

/** Search within a space. */
class SearchFragment private constructor(val spaceId: Long) : MBFragment() {
    companion object {
        @JvmStatic fun create(spaceId: Long) = SearchFragment(spaceId)
    }
}
