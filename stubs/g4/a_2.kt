/*
 * Stand-in for the window layout source: a reports the activity window's bounds to a consumer
 * at once and after each layout pass, until b unregisters it.
 */
package g4

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import java.util.concurrent.Executor
import java.util.function.Consumer

class a_2 {
    val listeners = HashMap<Consumer<Any?>, Pair<View, OnGlobalLayoutListener>>()

    fun a(activity: Activity, executor: Executor, consumer: Consumer<Any?>) {
        val view = activity.window.decorView
        val listener = OnGlobalLayoutListener { executor.execute { consumer.accept(Rect(0, 0, view.width, view.height)) } }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        listeners[consumer] = view to listener
        listener.onGlobalLayout()
    }

    fun b(consumer: Consumer<Any?>) {
        listeners.remove(consumer)?.let { (view, listener) -> view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
}
