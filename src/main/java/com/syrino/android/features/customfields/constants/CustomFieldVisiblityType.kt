package com.syrino.android.features.customfields.constants

/** Who sees a member's answer to a custom field. */
enum class CustomFieldVisiblityType { PUBLIC, PRIVATE }
