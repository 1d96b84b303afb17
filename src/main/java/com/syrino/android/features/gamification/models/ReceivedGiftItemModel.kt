/*
 * Display data for one received gift row; clicking does nothing unless a handler is supplied.
 */
package com.syrino.android.features.gamification.models

import com.syrino.android.data.models.Person

data class ReceivedGiftItemModel(
    val giftName: String,
    val giftAvatarUrl: String,
    val sender: Person,
    val sourceName: String,
    val onItemClick: () -> Unit = {}
)
