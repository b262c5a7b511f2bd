/* Stand-in for emitAll: b emits every element of a channel to a collector, consuming it when asked. */
package v7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

object r {
    fun b(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean, cont: Continuation<Any?>): Any? =
        suspend { if (consume) collector.emitAll(channel) else for (value in channel) collector.emit(value) }
            .startCoroutineUninterceptedOrReturn(cont)
}
