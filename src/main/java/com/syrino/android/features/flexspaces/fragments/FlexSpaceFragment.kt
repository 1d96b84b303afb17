/*
 * A fragment carrying the flex space it shows, which must be assigned before anything reads it.
 */
package com.syrino.android.features.flexspaces.fragments

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

class FlexSpaceFragment : MBFragment() {
    lateinit var primarySpaceContext: FlexSpace
}
