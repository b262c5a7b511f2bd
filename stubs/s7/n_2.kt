/* Stand-in for the coroutine dispatcher type. */
package s7

typealias n_2 = kotlinx.coroutines.CoroutineDispatcher
