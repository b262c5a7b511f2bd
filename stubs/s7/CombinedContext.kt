/* Stand-in for the context that s7.r.c returns: g looks up an element, m adds a context. */
package s7

import kotlin.coroutines.CoroutineContext

interface CombinedContext : CoroutineContext {
    fun <E : CoroutineContext.Element> g(key: CoroutineContext.Key<E>) = get(key)
    fun m(context: CoroutineContext): CombinedContext = r.c(this, context, true)
}
