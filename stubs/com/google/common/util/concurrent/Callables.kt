// Stand-ins for Guava's minified Callables.b (a thread renamed, if allowed) and S_2 (a countdown).
package com.google.common.util.concurrent

import com.google.common.collect.ImmutableCollection

object Callables {
    fun b(name: String?, thread: Thread) = try {
        thread.name = name
        true
    } catch (e: SecurityException) {
        false
    }
}

class S_2(private var remaining: Int) {
    var completed: ImmutableCollection<*>? = null

    fun l(futures: ImmutableCollection<*>?) { if (--remaining == 0) completed = futures }
}
