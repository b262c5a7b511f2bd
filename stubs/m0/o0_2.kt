/* Stand-in for the DataStore core's state that a queued update carries in place of cached data. */
package m0

class o0_2(val a: Any?) : w0_2()
