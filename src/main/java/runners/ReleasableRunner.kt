/*
 * Holds a one-shot latch: the first release opens it for every thread waiting on released, and
 * later calls change nothing.
 */
package runners

import java.util.concurrent.CountDownLatch

class ReleasableRunner {
    val released = CountDownLatch(1)

    fun release() = released.countDown()
}
