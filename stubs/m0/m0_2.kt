/* Stand-in for the DataStore core's final state of a closed store, holding its cause b. */
package m0

class m0_2(val b: Throwable) : w0_2()
