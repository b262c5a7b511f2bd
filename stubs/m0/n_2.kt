/*
 * Stand-in for two suspending bodies: kind 0 tells whether a state is the one already emitted (a);
 * kind 4 builds an Intent from the map b: its "action" and "data" keys, every other key an extra.
 */
package m0

import android.content.Intent
import android.net.Uri

class n_2(val a: Any?, val b: Any?, completion: Any?, val kind: Int) : suspend (Any?) -> Any? {
    constructor(a: Any?, completion: Any?, kind: Int) : this(a, null, completion, kind)

    override suspend fun invoke(p1: Any?): Any? {
        if (kind == 0) return p1 === a
        val map = b as Map<*, *>
        return Intent(map["action"] as String?).apply {
            (map["data"] as String?)?.let { data = Uri.parse(it) }
            for ((key, value) in map) if (key != "action" && key != "data") putExtra(key as String, value as String?)
        }
    }
}
