/* Stand-in for the DataStore core's data state: version a and value b. */
package m0

class c_2(val a: Any?, val b: Any?) : w0_2()
