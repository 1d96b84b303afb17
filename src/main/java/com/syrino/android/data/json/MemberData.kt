package com.syrino.android.data.json

/** A member in a list. */
class MemberData(@JvmField val id: Long = 0, val name: String = "", privateChatEnabled: Boolean = false) {
    /**
     * The constructor flag only seeds this holder; privateChatEnabled reads back from it, so
     * setting enabledFeatures.privateChat changes it too.
     */
    val enabledFeatures = EnabledFeatures(privateChatEnabled)
    val privateChatEnabled get() = enabledFeatures.privateChat
}

class EnabledFeatures(var privateChat: Boolean = false)
