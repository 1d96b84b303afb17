package com.syrino.android.features.customfields.models

/** A profile field the network defines. */
class CustomField(val id: Long = 0)
