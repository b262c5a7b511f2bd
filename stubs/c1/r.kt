/* Stand-in for the exception of a send to a closed channel. */
package c1

class r(message: String?) : IllegalStateException(message)
