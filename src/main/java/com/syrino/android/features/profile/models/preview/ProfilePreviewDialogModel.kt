package com.syrino.android.features.profile.models.preview

import com.syrino.android.features.profile.models.SupplementalDataModel

/** The model of the short profile shown over a screen. */
class ProfilePreviewDialogModel : SupplementalDataModel(15)
