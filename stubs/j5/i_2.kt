/* Stand-in for the reply callback that gets the outcome of a call. */
package j5

fun interface i_2 {
    fun a(result: Result<Unit>)
}
