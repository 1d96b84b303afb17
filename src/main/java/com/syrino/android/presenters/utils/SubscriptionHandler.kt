package com.syrino.android.presenters.utils

import com.syrino.android.contexts.ContextResolver

/** What a screen or component is to the network layer: the owner whose lifecycle its requests follow. */
interface SubscriptionHandler : ContextResolver
