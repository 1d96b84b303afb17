/*
 * Passes the space by id. newInstance caches it in Spaces and stores the id as an argument, and
 * each read of space looks it up again, failing the cast if the cache no longer holds that
 * FlexSpace.
 */
package com.syrino.android.features.course.screens

import androidx.core.os.bundleOf
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

/** Tells the member that a space's content is locked. */
class LockedContentFragment : MBFragment() {
    /** The space, kept in [Spaces] when the screen was made. */
    val space get() = Spaces.get(requireArguments().getLong("spaceId")) as FlexSpace

    companion object {
        @JvmStatic fun newInstance(space: FlexSpace) = LockedContentFragment().apply { arguments = bundleOf("spaceId" to Spaces.cache(space).id) }
    }
}
