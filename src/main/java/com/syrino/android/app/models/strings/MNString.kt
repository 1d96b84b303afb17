package com.syrino.android.app.models.strings

import android.content.Context

/** Text to show: a plain string or a string resource with its format arguments. */
class MNString private constructor(private val text: String?, private val resId: Int, private val args: Array<out Any?>, private val count: Int? = null) {
    constructor(string: Int) : this(null, string, emptyArray())

    fun get(context: Context): String = text ?: count?.let { context.resources.getQuantityString(resId, it, *args) } ?: context.getString(resId, *args)

    /** A string resource counts as text; plain text must hold more than white space. */
    fun isNotBlank() = text?.isNotBlank() ?: true

    companion object {
        @JvmField val EMPTY = fromString("")

        @JvmStatic fun fromString(text: String) = MNString(text, 0, emptyArray())
        @JvmStatic fun fromStringRes(resId: Int, vararg args: Any?) = MNString(null, resId, args)
        @JvmStatic fun fromPluralStringRes(resId: Int, count: Int) = MNString(null, resId, arrayOf(count), count)
    }
}
