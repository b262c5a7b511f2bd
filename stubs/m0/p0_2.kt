/* Stand-in for the DataStore core's failed-read state, holding the error b. */
package m0

class p0_2(val b: Throwable) : w0_2()
