/* Stand-in for the DataStore core's completion hook of its data flow; this store has nothing to release. */
package m0

class o_2(val store: d0_2, completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = Unit
}
