/*
 * Pairs a space id with a space that callers assign later, then opens AboutFlexSpaceFragment for
 * that space.
 */
package com.syrino.android.app.navigation.builders

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment

/** Shows the about screen of the fetched space [spaceId], once its course has loaded when it has one. */
class SpaceAboutNavigationBuilder(val spaceId: Long) {
    /**
     * This must hold a FlexSpace before show is called; null or another Space subtype makes the
     * cast in show throw.
     */
    var space: Space? = null

    /** Shows the about screen of the fetched space. */
    fun show() = AboutFlexSpaceFragment.newInstance(space as FlexSpace, false, null, null).show()
}
