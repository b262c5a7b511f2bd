/* Stand-in for a collector that throws its j on every value. */
package v7

class t_2(val j: Throwable) : e_2 {
    override suspend fun emit(value: Any?) = throw j
}
