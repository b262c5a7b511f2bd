/* Stand-in for the coroutine start modes. */
package s7

typealias q_2 = kotlinx.coroutines.CoroutineStart
