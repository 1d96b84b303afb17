// Stand-in for commons-lang3's TimedSemaphore (minified i, j, f, g: the acquire counts).
package org.apache.commons.lang3.concurrent

class TimedSemaphore {
    @JvmField var i = 0
    @JvmField var j = 0
    @JvmField var f = 0L
    @JvmField var g = 0L
}
