/* Stand-in for the holder of the default dispatcher a. */
package s7

import kotlinx.coroutines.Dispatchers

object y_2 {
    val a: z7.e_2 = Dispatchers.Default
}
