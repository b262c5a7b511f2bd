/* Stand-in for a channel flow: context j, capacity k_2, overflow l; a runs its producer block. */
package w7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

class b_2(val j: CoroutineContext, val k_2: Int, val l: BufferOverflow, val block: suspend (u7.p_2) -> Unit) {
    suspend fun a(producer: u7.p_2) = block(producer)
}
