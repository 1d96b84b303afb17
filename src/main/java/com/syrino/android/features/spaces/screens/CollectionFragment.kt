/*
 * Makes a collection screen that carries its collection id in the fragment's arguments bundle.
 */
package com.syrino.android.features.spaces.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** A collection of the network's spaces. */
class CollectionFragment : MBFragment() {
    /**
     * Reads the id back, and throws if the fragment has no arguments.
     */
    val collectionId get() = requireArguments().getLong("collectionId")

    companion object {
        @JvmStatic fun create(collectionId: Long) = CollectionFragment().apply { arguments = bundleOf("collectionId" to collectionId) }
    }
}
