/* Stand-in for coroutine helpers: n runs a block with withContext, h launches it, c combines two contexts. */
package s7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object r {
    fun n(context: CoroutineContext, block: suspend (Any?) -> Any?, cont: Continuation<Any?>): Any? =
        suspend { withContext(context) { block(this) } }.startCoroutineUninterceptedOrReturn(cont)

    fun h(scope: CoroutineScope, context: CoroutineContext?, block: suspend (Any?) -> Any?, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext) { block(this) }

    fun c(scope: CoroutineContext, added: CoroutineContext, addNew: Boolean): CoroutineContext = scope + added
}
