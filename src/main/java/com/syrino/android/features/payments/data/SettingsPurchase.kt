/*
 * Carries a bundle id, which is 0 when none is given.
 */
package com.syrino.android.features.payments.data

class SettingsPurchase(val bundleId: Long = 0)
