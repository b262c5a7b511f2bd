/*
 * The collector that DataStoreTask variant 0 collects a flow into; kind 0 hands each value on to
 * the FlowCollector in target.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector

class ValueCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) = (target as FlowCollector<Any?>).emit(value)
}
