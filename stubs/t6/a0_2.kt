/* Stand-in for the failed-check helper: o throws IllegalStateException with the message. */
package t6

object a0_2 {
    fun o(message: Any): Nothing = throw IllegalStateException(message.toString())
}
