/*
 * A flow collector that routes each value by kind: kind 11 records it in a cached page event flow
 * through a hand-written state machine, and any other kind sends it to a channel. The state
 * machine stores the collector and value on a CollectorContinuation, starts record, and on
 * resumption reads the stored result.
 */
package collectors

import androidx.paging.CachedPageEventFlow
import app.paging.CollectorContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each collected value to [target]: kind 11 records indexed values in a
 * [CachedPageEventFlow], kind 12 sends events into a channel.
 */
class ForwardingCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 11) {
            // The lambda returns COROUTINE_SUSPENDED or Unit, and a suspension hands emit's own
            // continuation to emitIndexedValue.
            suspendCoroutineUninterceptedOrReturn<Any?> { emitIndexedValue(value as IndexedValue<*>, it) }
        } else {
            // Every kind other than 11 lands here; send suspends while the channel cannot take the
            // value.
            @Suppress("UNCHECKED_CAST")
            (target as SendChannel<Any?>).send(value)
        }
    }

    /**
     * Records [value] in the cached flow. Returns COROUTINE_SUSPENDED when the cache suspends;
     * [CollectorContinuation] then calls back here with its label's sign bit set to finish.
     */
    fun emitIndexedValue(value: IndexedValue<*>?, continuation: Continuation<Any?>): Any? {
        // Int.MIN_VALUE is the sign bit, so a resumed call arrives with label 1 + Int.MIN_VALUE.
        val resumed = continuation is CollectorContinuation && continuation.label and Int.MIN_VALUE != 0
        val state = if (resumed) {
            // Subtracting Int.MIN_VALUE clears that bit and gives label 1 back.
            continuation.also { it.label -= Int.MIN_VALUE }
        } else {
            CollectorContinuation(this, continuation)
        }
        when (state.label) {
            0 -> {
                state.savedCollector = this
                state.savedValue = value
                // Label is set to 1 before record starts, so a later resume takes the result
                // branch.
                state.label = 1
                @Suppress("UNCHECKED_CAST")
                val cached = target as CachedPageEventFlow<Any?>
                val result = suspend { cached.record(value as IndexedValue<Any?>) }.startCoroutineUninterceptedOrReturn(state)
                if (result === COROUTINE_SUSPENDED) return result
            }
            // Rethrows any failure from record; otherwise the emit falls through to finish.
            1 -> state.result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Unit marks the emit as done without suspending.
        return Unit
    }
}
