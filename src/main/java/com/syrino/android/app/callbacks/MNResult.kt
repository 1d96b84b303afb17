package com.syrino.android.app.callbacks

/** Supplies a value when run. */
fun interface MNResult<T> {
    fun run(): T
}
