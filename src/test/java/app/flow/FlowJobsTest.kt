/*
 * Drives the CoroutineTask variants under Robolectric: collecting a channel flow, streaming window
 * layout bounds through a producer, storing an encoded list in shared preferences, and starting an
 * intent built from a map. Values reach the assertions in one of two ways: the shared collector
 * appends them to seen, or a callback gathers them. JUnit builds a new instance for each test, so
 * seen and the activity are fresh every time.
 */
package app.flow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import n.b3_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r6.i1_2

@RunWith(RobolectricTestRunner::class)
class FlowJobsTest {
    /**
     * The activity is built and set up, so its window has a decor view with a view tree observer
     * for the layout source to listen on.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val seen = mutableListOf<Any?>()
    private val collector = object : v7.e_2 {
        override suspend fun emit(value: Any?) {
            seen += value
        }
    }

    @Test
    fun channelFlowEmitsWhatItsProducerSends() = runBlocking {
        // The producer block sends 1, 2 and 3 in turn, and the test expects variant 5 to deliver
        // them to the collector in that same order.
        val flow = w7.b_2(EmptyCoroutineContext, -3, BufferOverflow.SUSPEND) { producer -> for (i in 1..3) producer.send(i) }
        CoroutineTask(null, collector, flow, 5).invoke(CoroutineScope(coroutineContext))
        assertEquals(listOf(1, 2, 3), seen)
    }

    @Test
    fun layoutReachesTheChannelUntilItCloses() = runBlocking {
        // g4.a_2.a reports bounds once at registration and again after each global layout pass,
        // and records the listener in listeners until b removes it.
        val source = g4.a_2()
        // The channel is unlimited, so f4.i_2's trySend is never refused for lack of room.
        val producer = u7.p_2(coroutineContext, Channel(Channel.UNLIMITED))
        // X launches with DEFAULT start, so the job runs only once receive below suspends
        // runBlocking's thread.
        val job = producer.X(CoroutineStart.DEFAULT, producer, CoroutineTask(null, f4.b_2(source), activity, 0))
        val decor = activity.window.decorView
        // The first Rect comes from the immediate onGlobalLayout call at registration, before any
        // layout pass has been dispatched.
        assertEquals(Rect(0, 0, decor.width, decor.height), producer.receive())
        // This fires the registered listener a second time, which sends a second Rect.
        decor.viewTreeObserver.dispatchOnGlobalLayout()
        assertTrue(producer.receive() is Rect)
        producer.cancel()
        // join waits for the job to end after the channel is cancelled, so the emptiness check
        // runs after the listener has been unregistered.
        job.join()
        assertTrue(source.listeners.isEmpty())
    }

    @Test
    fun storesTheEncodedList() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Variant 3 encodes the list with the plugin's JSONArray encoder and writes it under the
        // key "names".
        CoroutineTask(i1_2(context), listOf("a", "b"), "names", 3).invoke(null)
        val stored = context.getSharedPreferences(i1_2.PREFERENCES, Context.MODE_PRIVATE).getString("names", null)
        // The stored value is a fixed prefix followed by the JSON array text.
        assertEquals("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + "[\"a\",\"b\"]", stored)
    }

    @Test
    fun startsTheIntentAndReportsTheOutcome() = runBlocking {
        val results = mutableListOf<Result<Unit>>()
        // Under m0.n_2 kind 4, "action" and "data" become the intent's action and URI, and "note"
        // becomes a string extra.
        val map = mapOf("action" to Intent.ACTION_DIAL, "data" to "tel:123", "note" to "hi")
        CoroutineTask(b3_2(activity, Dispatchers.Default), j5.i_2 { results += it }, map, 4).invoke(null)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:123", "hi"), listOf(started.action, started.dataString, started.getStringExtra("note")))
        // A plugin with no activity makes b3_2.a throw, so this second outcome is a failure and
        // results ends as [true, false].
        CoroutineTask(b3_2(null, Dispatchers.Default), j5.i_2 { results += it }, map, 4).invoke(null)
        assertEquals(listOf(true, false), results.map { it.isSuccess })
    }
}
