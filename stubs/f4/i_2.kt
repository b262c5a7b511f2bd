/* Stand-in for the layout listener that sends each reported layout into the producer's channel. */
package f4

import java.util.function.Consumer

class i_2(val kind: Int, val scope: u7.p_2) : Consumer<Any?> {
    override fun accept(value: Any?) {
        scope.trySend(value)
    }
}
