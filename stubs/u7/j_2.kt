/* Stand-in for channel helpers: a builds a Channel, b (awaitClose) waits until the producer's channel closes, then runs the block. */
package u7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine

object j_2 {
    fun a(capacity: Int, overflow: BufferOverflow, mask: Int) = Channel<Any?>(capacity, overflow)

    fun b(scope: p_2, block: () -> Unit, cont: Continuation<Any?>): Any? = suspend {
        try {
            suspendCancellableCoroutine<Unit> { waiter -> scope.invokeOnClose { waiter.resume(Unit) } }
        } finally {
            block()
        }
    }.startCoroutineUninterceptedOrReturn(cont)
}
