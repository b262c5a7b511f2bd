/* Stand-in for the stop condition of a store's data flow: true while the store is not closed (m0_2). */
package l4

class a_2(val kind: Int, completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = p1 !is m0.m0_2
}
