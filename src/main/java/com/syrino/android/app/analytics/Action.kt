/*
 * Holds the action names sent as the action field of analytics events.
 */
package com.syrino.android.app.analytics

/** What the member did, as the API names it in analytics events. */
enum class Action(val action: String) {
    CLICK("click")
}
