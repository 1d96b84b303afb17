/*
 * Each constant's type string is its name in lowercase, as sent.
 */
package com.syrino.android.app.analytics

/** What an analytics event is about, as the API names it. */
enum class ObjectType(val type: String) {
    POST("post"),
    SHARE("share"),
    SPACE("space"),
    LIVE_SPACE("live_space"),
    USER("user")
}
