/* Stand-in for a flow with a completion hook: s collects it, then runs the action with the cause. */
package j1

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class i_2(val flow: Flow<Any?>, val action: suspend (Any?) -> Any?, kind: Int, flag: Boolean) {
    fun s(collector: FlowCollector<Any?>, cont: Continuation<Any?>): Any? =
        suspend { flow.onCompletion { action(it) }.collect(collector) }.startCoroutineUninterceptedOrReturn(cont)
}
