/* Stand-in for the DataStore core's write: applies the transform to the data in the caller's context and caches the result. */
package m0

import datastore.DataStoreTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class a0_2(val store: d0_2, val context: CoroutineContext, val transform: suspend (Any?) -> Any?, completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {
        val data = store.p.C() as c_2
        val value = withContext(context) { DataStoreTask(transform, data).invoke(null) }
        store.p.k_2.value = c_2(data.a as Int + 1, value)
        return value
    }
}
