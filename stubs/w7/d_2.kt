/* Stand-in for a holder of the flow m. */
package w7

import kotlinx.coroutines.flow.Flow

class d_2(val m: Flow<Any?>)
