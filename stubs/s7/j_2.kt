/* Stand-in for a deferred ack: G ties it to a parent job, V awaits it. */
package s7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

class j_2(active: Boolean) {
    val d = CompletableDeferred<Any?>()

    fun G(parent: Job?) {
        parent?.invokeOnCompletion { d.cancel() }
    }

    fun V(cont: Continuation<Any?>): Any? = suspend { d.await() }.startCoroutineUninterceptedOrReturn(cont)
}
