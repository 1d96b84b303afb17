package com.syrino.android.app.navigation

/** A screen that belongs to the current network; [hostContext] tells analytics which place it is. */
interface CurrentNetworkContext {
    val hostContext: Int
}
