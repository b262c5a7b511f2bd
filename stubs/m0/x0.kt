/* Stand-in for the DataStore core's state of a store not read yet. */
package m0

object x0 : w0_2()
