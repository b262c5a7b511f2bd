/* Stand-in for the holder of the interceptor key j. */
package a7

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

object d_2 {
    val j: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor
}
