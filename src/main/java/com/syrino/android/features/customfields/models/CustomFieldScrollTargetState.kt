package com.syrino.android.features.customfields.models

/** The field a custom-field list should hold once loaded: pages are loaded until it is in. */
class CustomFieldScrollTargetState(val fieldId: Long)
