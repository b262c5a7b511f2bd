/*
 * Stand-in for a holder of k_2: the actor's pending counter, or for kind 21 a flow of states that
 * it maps to their values, rethrowing a failed read.
 */
package i6

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import m0.c_2
import m0.p0_2

class n_2(val kind: Int, val k_2: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        (k_2 as Flow<*>).map { if (it is p0_2) throw it.b else (it as c_2).b }.collect(collector)
}
