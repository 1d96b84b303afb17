/*
 * run calls runThrows directly, so any throwable reaches the caller.
 */
package com.syrino.android.app.callbacks

/** An action that may throw; [run] runs it. */
fun interface MNAction {
    @Throws(Throwable::class)
    fun runThrows()

    fun run() = runThrows()
}
