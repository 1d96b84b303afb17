package com.syrino.android.features.profile.viewmodels

import com.syrino.android.features.profile.models.SupplementalDataModel

/** The model of another member's profile. */
class ProfileFragmentModel : SupplementalDataModel(23)
