/*
 * A fun interface, so a two-argument lambda can stand for it.
 */
package com.syrino.android.app.callbacks

/** A consumer of two values. */
fun interface MNBiConsumer<A, B> {
    fun accept(first: A, second: B)
}
