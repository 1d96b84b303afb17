package com.syrino.android.app.callbacks

/** A consumer of one value that may throw; [accept] hands the value on. */
fun interface MNConsumer<T> {
    @Throws(Throwable::class)
    fun acceptThrows(value: T)

    fun accept(value: T) = acceptThrows(value)
}
