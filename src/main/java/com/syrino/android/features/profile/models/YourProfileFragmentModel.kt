/*
 * Builds the own-profile model through ModelFactory, passing 12 as its loadedAction.
 */
package com.syrino.android.features.profile.models

import com.syrino.android.ui.utils.ModelFactory

/** The model of the signed-in member's own profile. */
class YourProfileFragmentModel : SupplementalDataModel(12) {
    class Factory : ModelFactory(::YourProfileFragmentModel)
}
