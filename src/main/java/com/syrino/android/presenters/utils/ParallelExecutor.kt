/*
 * Tasks are added with addTask and all started by execute, which counts finishes down to the
 * completion. Errors from optional tasks count as finishes.
 */
package com.syrino.android.presenters.utils

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import timber.log.Timber

/** Starts the added tasks together and runs one completion when all have finished. */
class ParallelExecutor {
    /**
     * A task: [action] gets a done action and an error consumer and calls one of them. A failed
     * [isRequired] task stops the completion; any other failure is only logged.
     */
    class ParallelTask(val name: String, val isRequired: Boolean, val action: MNBiConsumer<MNAction, MNConsumer<CommandError>>)

    private val tasks = mutableListOf<ParallelTask>()

    fun addTask(task: ParallelTask) {
        tasks += task
    }

    /**
     * Runs every task; [onComplete] runs once after the last one finishes (at once when there are
     * none), unless a required task failed: then [onError] gets that first error instead.
     */
    fun execute(onComplete: MNAction, onError: MNConsumer<CommandError>) {
        // A snapshot, so tasks added during a run wait for the next one. The list is never
        // cleared, so each execute reruns every task.
        val running = tasks.toList()
        var pending = running.size
        var failed = false
        if (pending == 0) return onComplete.run()
        fun finish() {
            // With three tasks, finishes take pending from 3 to 2 to 1 to 0, and the last one runs
            // onComplete.
            if (--pending == 0 && !failed) onComplete.run()
        }
        running.forEach { task ->
            task.action.accept(MNAction { finish() }, MNConsumer { error ->
                Timber.w("%s failed: %s", task.name, error.message)
                if (!task.isRequired) {
                    finish()
                } else if (!failed) {
                    failed = true
                    onError.accept(error)
                }
            })
        }
    }
}
