package com.syrino.android.features.gamification.data

/** A gift one member sent another. */
class GiftTransactionData(val id: String = "")
