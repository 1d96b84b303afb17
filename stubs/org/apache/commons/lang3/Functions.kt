// Stand-in for commons-lang3's Functions (the library is off the class path).
package org.apache.commons.lang3

import java.lang.reflect.UndeclaredThrowableException

object Functions {
    fun interface FailableRunnable<E : Throwable> {
        fun run()
    }

    fun run(runnable: FailableRunnable<*>) = try {
        runnable.run()
    } catch (e: Throwable) {
        // An IOException becomes an UndeclaredThrowableException here; commons-lang3 gives an
        // UncheckedIOException.
        throw if (e is RuntimeException || e is Error) e else UndeclaredThrowableException(e)
    }
}
