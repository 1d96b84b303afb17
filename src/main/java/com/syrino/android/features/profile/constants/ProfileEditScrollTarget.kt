/*
 * Because it is Serializable, a target can travel in a Bundle. CustomField names its field by id.
 */
package com.syrino.android.features.profile.constants

import java.io.Serializable

/** Where the profile editor scrolls to when it opens. */
sealed class ProfileEditScrollTarget : Serializable {
    data object LocationPicker : ProfileEditScrollTarget()
    data class CustomField(val id: Long) : ProfileEditScrollTarget()
}
