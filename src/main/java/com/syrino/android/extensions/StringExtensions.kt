package com.syrino.android.extensions

import com.syrino.android.app.models.strings.MNString

/** The empty string, as String.empty(). */
fun String.Companion.empty() = ""

/** The text as an [MNString]; null is empty. */
fun String?.toMNString() = MNString.fromString(orEmpty())
