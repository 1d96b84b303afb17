/*
 * Each constant carries the event name sent to analytics, which is the lowercase form of the
 * constant's own name.
 */
package com.syrino.android.app.analytics

/** Reported clicks. */
enum class ClickEvent(val eventName: String) {
    MEMBER_PROFILE_FROM_CUSTOM_FIELD_SEGMENT_MEMBER_LIST("member_profile_from_custom_field_segment_member_list"),
    GLOBAL_COLLAPSED_LIVESTREAM_PREVIEW_COMPONENT("global_collapsed_livestream_preview_component"),
    GLOBAL_EXPANDED_LIVESTREAM_PREVIEW_COMPONENT("global_expanded_livestream_preview_component")
}
