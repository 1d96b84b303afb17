package com.syrino.android.features.payments.data

/** A purchase listed in settings: the bundle [name] bought. */
class SettingsPurchase(val bundleId: Long = 0, val name: String = "")
