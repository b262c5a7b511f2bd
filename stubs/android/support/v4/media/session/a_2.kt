/* Stand-in for the DataStore core's runner of init tasks: each gets the data access once, in order. */
package android.support.v4.media.session

import m0.k

object a_2 {
    @Suppress("UNCHECKED_CAST")
    suspend fun d(tasks: List<*>, api: k) {
        for (task in tasks) (task as suspend (k) -> Any?)(api)
    }
}
