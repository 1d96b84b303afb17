/*
 * Wraps one ResolvableFutureImpl in a field that Java code reads directly.
 */
package futures

import threading.ResolvableFutureImpl

class FutureHolder(@JvmField val future: ResolvableFutureImpl<*>)
