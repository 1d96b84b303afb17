/*
 * Keeps the id of the space being searched in the fragment's arguments.
 */
package com.syrino.android.features.search.screens

import androidx.core.os.bundleOf
import com.syrino.android.ui.fragments.MBFragment

/** Search within a space. */
class SearchFragment : MBFragment() {
    val spaceId get() = requireArguments().getLong("spaceId")

    companion object {
        // The id is read back with getLong under the same key.
        @JvmStatic fun create(spaceId: Long) = SearchFragment().apply { arguments = bundleOf("spaceId" to spaceId) }
    }
}
