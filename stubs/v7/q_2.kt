/* Stand-in for the state flow type. */
package v7

typealias q_2 = kotlinx.coroutines.flow.StateFlow<Any?>
