/*
 * Stand-in for three flow operators: kind 0 onStart (action b, upstream c), 1 dropWhile and
 * 2 takeWhile (upstream b, predicate c).
 */
package v7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

@Suppress("UNCHECKED_CAST")
class j_2(val kind: Int, val b: Any?, val c: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = when (kind) {
        0 -> (c as Flow<Any?>).onStart { (b as suspend (Any?) -> Any?)(this) }
        1 -> (b as Flow<Any?>).dropWhile { (c as suspend (Any?) -> Any?)(it) as Boolean }
        else -> (b as Flow<Any?>).takeWhile { (c as suspend (Any?) -> Any?)(it) as Boolean }
    }.collect(collector)
}
