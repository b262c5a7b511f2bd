/* Stand-in for the default dispatcher's type. */
package z7

typealias e_2 = kotlinx.coroutines.CoroutineDispatcher
