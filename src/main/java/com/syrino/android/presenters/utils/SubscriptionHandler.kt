package com.syrino.android.presenters.utils

import android.content.Context
import com.syrino.android.contexts.MBApplication

/** What a screen or component is to the network layer: the owner whose lifecycle its requests follow. */
interface SubscriptionHandler {
    val viewContext: Context get() = MBApplication.mainActivity
}
