/* Stand-in for the DataStore core's state of a store: one of c_2, p0_2, x0, m0_2, o0_2. */
package m0

abstract class w0_2
