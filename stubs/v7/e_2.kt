/* Stand-in for a flow collector whose h emits a value on an explicit continuation. */
package v7

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

interface e_2 : FlowCollector<Any?> {
    fun h(value: Any?, cont: Continuation<Any?>): Any? = suspend { emit(value) }.startCoroutineUninterceptedOrReturn(cont)
}
