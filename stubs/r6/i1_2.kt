/* Stand-in for the preferences plugin: n encodes a list as JSON, a stores a string in the app's shared preferences. */
package r6

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class i1_2(val context: Context) {
    class ListEncoder {
        fun j(list: List<*>): String = JSONArray(list).toString()
    }

    val n = ListEncoder()

    companion object {
        const val PREFERENCES = "preferences"

        fun a(plugin: i1_2, key: String, value: String, cont: Continuation<Any?>): Any? = suspend {
            withContext(Dispatchers.IO) { plugin.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).commit() }
        }.startCoroutineUninterceptedOrReturn(cont)
    }
}
