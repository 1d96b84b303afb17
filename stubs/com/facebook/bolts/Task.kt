// Stand-ins for Bolts' Task (minified f) and TaskCompletionSource.
package com.facebook.bolts

import java.util.concurrent.ScheduledFuture

object Task {
    fun f(scheduled: ScheduledFuture<*>, source: TaskCompletionSource<*>) {
        scheduled.cancel(true)
        source.isCancelled = true
    }
}

class TaskCompletionSource<T> {
    var isCancelled = false
}
