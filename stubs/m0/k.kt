/* Stand-in for the DataStore core's access of init tasks to the data: they read and replace a. */
package m0

class k(var a: Any?)
