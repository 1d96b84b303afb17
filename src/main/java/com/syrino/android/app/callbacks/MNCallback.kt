package com.syrino.android.app.callbacks

/** Runs a callback that may be missing. */
object MNCallback {
    @JvmStatic
    fun safeInvoke(action: MNAction?) {
        action?.run()
    }

    @JvmStatic
    fun <T> safeInvoke(consumer: MNConsumer<T>?, value: T) {
        consumer?.accept(value)
    }

    @JvmStatic
    fun <A, B> safeInvoke(consumer: MNBiConsumer<A, B>?, first: A, second: B) {
        consumer?.accept(first, second)
    }
}
