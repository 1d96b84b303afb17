package com.syrino.android.features.spaces.screens

import com.syrino.android.ui.fragments.MBFragment

/** A collection of the network's spaces. */
class CollectionFragment private constructor(val collectionId: Long) : MBFragment() {
    companion object {
        @JvmStatic fun create(collectionId: Long) = CollectionFragment(collectionId)
    }
}
