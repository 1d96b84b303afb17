// Stand-in for room-rxjava2, which Maven Central does not serve: the Single of Room's generated DAO code.
package androidx.room

import io.reactivex.Single
import java.util.concurrent.Callable

object RxRoom {
    /**
     * A null result fails with NullPointerException here, while Room's createSingle raises
     * EmptyResultSetException.
     */
    @JvmStatic fun <T> createSingle(callable: Callable<out T>): Single<T> = Single.fromCallable(callable)
}

/** A Single query that found no row. */
class EmptyResultSetException(message: String) : RuntimeException(message)
