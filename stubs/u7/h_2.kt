/* Stand-in for the offer result of a closed channel, with its cause a. */
package u7

class h_2(val a: Throwable?)
