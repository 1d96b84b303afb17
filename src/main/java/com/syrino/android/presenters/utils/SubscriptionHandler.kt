package com.syrino.android.presenters.utils

/** What a screen or component is to the network layer: the owner whose lifecycle its requests follow. */
interface SubscriptionHandler
