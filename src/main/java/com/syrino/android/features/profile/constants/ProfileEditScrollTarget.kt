package com.syrino.android.features.profile.constants

/** Where the profile editor scrolls to when it opens. */
sealed class ProfileEditScrollTarget {
    object LocationPicker : ProfileEditScrollTarget()
    data class CustomField(val id: Long) : ProfileEditScrollTarget()
}
