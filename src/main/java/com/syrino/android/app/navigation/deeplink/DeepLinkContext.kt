package com.syrino.android.app.navigation.deeplink

/** A deep link to open. */
class DeepLinkContext(val url: String)
