/* Stand-in for the close action that unregisters the listener from the tracker. */
package f4

class j_2(val tracker: b_2, val listener: i_2) : () -> Unit {
    override fun invoke() = tracker.k.b(listener)
}
