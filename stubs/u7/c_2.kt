/* Stand-in for a channel whose l offers an element: h_2 when closed (with its cause, null when closed normally), i_2 when refused, Unit when sent. */
package u7

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException

class c_2(private val queue: Channel<Any?>) : Channel<Any?> by queue {
    fun l(element: Any?): Any? {
        val result = trySend(element)
        return if (result.isClosed) h_2(result.exceptionOrNull().takeIf { it !is ClosedSendChannelException }) else if (result.isFailure) i_2() else Unit
    }
}
