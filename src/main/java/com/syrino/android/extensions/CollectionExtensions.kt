/*
 * firstOrElse also falls back when the first element is null; setAll clears before adding, so
 * passing the receiver itself leaves it empty.
 */
package com.syrino.android.extensions

/** The first element, or [default] when there is none. */
fun <T> List<T>.firstOrElse(default: T?): T? = firstOrNull() ?: default

/** Replaces the elements with [elements]. */
fun <T> MutableCollection<T>.setAll(elements: Collection<T>) {
    clear()
    addAll(elements)
}
