/*
 * Stand-in for the DataStore core's read of the state (kind 2, run with withContext) and the start
 * hook of its data flow (kind 0): both run the first read when the store has none yet.
 */
package m0

class m_2(val store: d0_2, completion: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {
        if (store.p.C() is x0) runCatching { d0_2.d(store) }
        return store.p.C()
    }
}
