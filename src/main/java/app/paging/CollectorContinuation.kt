/*
 * Continuation that, when resumed, stores the result and calls the forwarding collector's
 * emitIndexedValue again with itself. savedCollector, savedValue and label keep state between
 * suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.paging

import collectors.ForwardingCollector
import kotlin.Result
import kotlin.collections.IndexedValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes the forwarding collector's suspending indexed emit. */
class CollectorContinuation(
    @JvmField val collector: ForwardingCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion){
    @JvmField var savedCollector: ForwardingCollector? = null
    @JvmField var savedValue: IndexedValue<*>? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits, so the state number survives into
        // the next emitIndexedValue call.
        label = label or Int.MIN_VALUE
        return collector.emitIndexedValue(null, this)
    }
}
