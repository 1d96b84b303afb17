/*
 * Holds threading helpers: a ThreadFactory that carries a priority and an optional StrictMode
 * policy and returns unstarted threads, a CompletableFuture with set and setException aliases, and
 * a holder that pairs a semaphore with a task. The task is volatile, so a clear on one thread is
 * seen by the others.
 */
package threading

import android.os.StrictMode
import com.facebook.appevents.ondeviceprocessing.b
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadFactory

class ThreadConfig(@JvmField val priority: Int, @JvmField val policy: StrictMode.ThreadPolicy?) : ThreadFactory {
    override fun newThread(task: Runnable) = Thread(b(this, task, 23))
}

class ResolvableFutureImpl<T> : CompletableFuture<T>() {
    fun set(value: T) = complete(value)

    fun setException(e: Throwable) = completeExceptionally(e)
}

class SemaphoreHolder(@JvmField val semaphore: Semaphore, @Volatile var task: Runnable?) {
    fun clear() { task = null }
}
