/* Stand-in for the DataStore core's update message: transform a, ack b, state c, caller context d. */
package m0

import kotlin.coroutines.CoroutineContext

class n0(val a: suspend (Any?) -> Any?, val b: s7.j_2, val c: w0_2, val d: CoroutineContext)
