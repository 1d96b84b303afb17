package com.syrino.android.features.payments.screens

import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.ui.fragments.MBFragment

/** About a plan bought inside the app, for a [space]; [presenceFilterID] picks the plan's members. */
class InternalPlanAboutFragment : MBFragment() {
    var space = Space()
    var presenceFilterID: String? = null
}
