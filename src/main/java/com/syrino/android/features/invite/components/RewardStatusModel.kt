package com.syrino.android.features.invite.components

/** The invite reward status row. */
class RewardStatusModel
