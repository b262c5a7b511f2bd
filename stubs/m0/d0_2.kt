/*
 * Stand-in for the DataStore core's store: the cached state, the scope k that reads run in, the
 * actor t that queues updates, and the init tasks that run on the initial value before the first
 * read. The store coordinates its own updates (h()).
 */
package m0

import datastore.DataStoreTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class d0_2(private val initial: Any?, private val initTasks: List<*>, val k: CoroutineScope) {
    /** The cached state: C() is the current one, k_2 the flow of each state. */
    class Cache {
        val k_2 = MutableStateFlow<w0_2>(x0)
        fun C(): w0_2 = k_2.value
    }

    val p = Cache()
    val t = g1.p_2(k, DataStoreTask(this, 5))
    private val lock = Mutex()

    fun h() = this

    /** Runs one update under the store's lock. */
    suspend fun b(update: a0_2) = lock.withLock { update(null) }

    companion object {
        /** First read: runs the init tasks and caches the data, or the failure as p0_2. */
        suspend fun d(store: d0_2) {
            val api = k(store.initial)
            try {
                DataStoreTask(store.initTasks, 2).invoke(api)
            } catch (e: Throwable) {
                store.p.k_2.value = p0_2(e)
                throw e
            }
            store.p.k_2.value = c_2(0, api.a)
        }

        /** Handles one queued update and completes its ack with the new value or the failure. */
        suspend fun b(store: d0_2, message: n0) {
            message.b.d.completeWith(runCatching { DataStoreTask(store, message, 3).invoke(null) })
        }
    }
}
