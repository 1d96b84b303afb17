/*
 * Adapts a Kotlin function to RxJava's Consumer interface, so it can be given to subscribe.
 */
package com.syrino.android.contexts

import io.reactivex.functions.Consumer

/** Hands a stream's value to [callback]; [mode] is 18, the one use there is. */
class CallbackConsumer<T>(private val callback: (T) -> Unit, private val mode: Int) : Consumer<T> {
    override fun accept(value: T) = callback(value)
}
