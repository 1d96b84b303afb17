package com.syrino.android.data.constants

/** Where the deep-link handling stands. */
enum class DeepLinkState { READY }
