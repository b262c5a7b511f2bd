/* Stand-in for a producer: a scope over a channel; X starts a block in it and closes the channel when the block ends. */
package u7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

class p_2(override val coroutineContext: CoroutineContext, private val queue: Channel<Any?>) :
    ProducerScope<Any?>, Channel<Any?> by queue {
    override val channel: SendChannel<Any?> get() = this

    fun X(start: CoroutineStart, receiver: Any?, block: suspend (Any?) -> Any?) =
        CoroutineScope(coroutineContext).launch(start = start) { block(receiver) }.apply { invokeOnCompletion { queue.close(it) } }
}
