package com.syrino.android.features.profile.models

/** The model of the signed-in member's own profile. */
class YourProfileFragmentModel : SupplementalDataModel(12)
