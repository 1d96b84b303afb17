/*
 * Keeps a pending Runnable and a key-value snapshot paired with a boolean mark, each in an atomic
 * reference so threads can swap them with compare-and-set.
 */
package metadata

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class KeyValueSnapshot(@JvmField val map: MutableMap<String, String> = HashMap())

class KeysMapWriter(@JvmField val userMetadata: Any, @JvmField val isInternal: Boolean) {
    @JvmField val pendingTask = AtomicReference<Runnable?>()
    @JvmField val keysMap = AtomicMarkableReference(KeyValueSnapshot(), false)
}
