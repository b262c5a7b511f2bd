/* Stand-in for the intent plugin: e is its dispatcher, a starts an intent from its activity. */
package n

import android.app.Activity
import android.content.Intent

class b3_2(val activity: Activity?, val e: Any?) {
    companion object {
        fun a(owner: b3_2, intent: Intent) = (owner.activity ?: error("No activity to start the intent")).startActivity(intent)
    }
}
