/*
 * One shared Gson maps camelCase fields to snake_case keys, so textOnButtonColor travels as
 * text_on_button_color. Every method here uses it, so stored and sent JSON agree.
 */
package com.syrino.android.presenters.utils

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.syrino.android.app.navigation.data.StickyNavigationDestination
import com.syrino.android.features.content.shared.data.DraftQuickPost
import java.lang.reflect.Type

/** The app's one JSON mapping: snake_case on the wire, Kotlin names in the code. */
object JsonConverter {
    /**
     * JvmField lets Java read it as a plain static field.
     */
    @JvmField val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    @JvmStatic fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    @JvmStatic fun toJson(value: Any?): String = gson.toJson(value)

    /** The stored destination, or null when [json] is missing or is not one. */
    @JvmStatic
    fun deserializeStickyNavigationDestination(json: String?): StickyNavigationDestination? =
        runCatching { gson.fromJson(json, StickyNavigationDestination::class.java) }.getOrNull()
    /** The draft as stored between sessions. */
    @JvmStatic fun serializeDraftQuickPost(draft: DraftQuickPost): String = gson.toJson(draft)
}
