package com.syrino.android.features.profile.models

import com.syrino.android.features.profile.constants.ProfileEditScrollTarget

/** Where the profile editor should scroll to once its content shows; none when [target] is null. */
data class ScrollTargetState(val target: ProfileEditScrollTarget? = null)
