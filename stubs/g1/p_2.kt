/* Stand-in for the DataStore core's actor: message channel m, pending counter n, scope k_2, consumer l. */
package g1

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class p_2(val k_2: CoroutineScope, val l: Any?) {
    val m = u7.c_2(Channel(Channel.UNLIMITED))
    val n = i6.n_2(0, AtomicInteger())
}
