/* Stand-in for a coroutine scope whose h() is its context. */
package s7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class p_2(override val coroutineContext: CoroutineContext) : CoroutineScope {
    fun h() = coroutineContext
}
