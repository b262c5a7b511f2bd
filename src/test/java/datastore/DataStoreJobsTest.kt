/*
 * Tests the store's jobs: updates queued through its actor, reads that follow the cached state,
 * failures that reach the caller, and the DataStoreTask variants that hand values to a collector.
 * store builds a d0_2 with initial value 1, the given init tasks and the test's scope. update runs
 * one transform through CoroutineTask and returns the value it wrote.
 */
package datastore

import app.flow.CoroutineTask
import java.io.IOException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import m0.c_2
import m0.d0_2
import m0.k
import m0.m0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreJobsTest {
    private val seen = mutableListOf<Any?>()
    private val collector = object : v7.e_2 {
        override suspend fun emit(value: Any?) {
            seen += value
        }
    }

    /**
     * The init tasks get the data access once each, in order, on the first read, before any value
     * is cached.
     */
    private fun CoroutineScope.store(vararg initTasks: suspend (k) -> Unit) = d0_2(1, initTasks.toList(), CoroutineScope(coroutineContext))

    private suspend fun CoroutineScope.update(store: d0_2, transform: suspend (Any?) -> Any?) = CoroutineTask(store, transform).invoke(CoroutineScope(coroutineContext))

    @Test
    fun updatesThroughTheActorAreSeenByReaders() = runBlocking {
        // The init task turns the initial 1 into 10, so +1 yields 11 and *2 then yields 22.
        val store = store({ it.a = it.a as Int * 10 })
        assertEquals(11, update(store) { it as Int + 1 })
        assertEquals(22, update(store) { it as Int * 2 })
        // UNDISPATCHED makes the reader subscribe at once, so it first sees the cached 22 and then
        // 23 after the next update.
        val reader = launch(start = CoroutineStart.UNDISPATCHED) { CoroutineTask(store).invoke(collector) }
        update(store) { it as Int + 1 }
        // The loop waits, for at most 5 seconds, until both values have arrived; cancel is needed
        // because the reader never finishes by itself.
        withTimeout(5000) { while (seen.size < 2) yield() }
        reader.cancel()
        assertEquals(listOf(22, 23), seen)
    }

    @Test
    fun readsFollowTheStoreState() = runBlocking {
        val failure = IOException("unreadable")
        // The failing init task leaves p0_2 cached, and the read rethrows that failure to the
        // collector's caller.
        assertThrows(IOException::class.java) { runBlocking { CoroutineTask(store({ throw failure })).invoke(collector) } }
        // A store whose state is m0_2 counts as closed: the read completes with Unit and emits
        // nothing.
        val closed = store().apply { p.k_2.value = m0_2(IOException("closed")) }
        assertEquals(Unit, CoroutineTask(closed).invoke(collector))
        assertEquals(emptyList<Any?>(), seen)
        val aborted = IllegalStateException("aborted")
        val data = store().apply { p.k_2.value = c_2(0, 5) }
        // The collector throws on the first value, 5, and the very same exception instance reaches
        // the caller.
        assertEquals(aborted, assertThrows(IllegalStateException::class.java) { runBlocking { CoroutineTask(data).invoke(v7.t_2(aborted)) } })
    }

    @Test
    fun failedUpdatesReachTheCaller() = runBlocking {
        val store = store()
        // d0_2.b completes the update's ack with the transform's failure, so the caller gets the
        // original exception and its message.
        assertEquals("bad", assertThrows(IllegalArgumentException::class.java) { runBlocking { update(store) { throw IllegalArgumentException("bad") } } }.message)
        // After a normal close, u7.c_2.l reports h_2 with a null cause, and the update fails with
        // ClosedSendChannelException.
        store.t.m.close()
        assertEquals("Channel was closed normally", assertThrows(ClosedSendChannelException::class.java) { runBlocking { update(store) { it } } }.message)
        val cause = IOException("gone")
        // When the close has a cause, u7.c_2.l keeps it, and that same cause instance is what
        // update throws.
        val broken = store().apply { t.m.close(cause) }
        assertEquals(cause, assertThrows(IOException::class.java) { runBlocking { update(broken) { it } } })
    }

    @Test
    fun collectingHandsEachValueOn() = runBlocking {
        // Variant 0 collects the flow into the collector, variant 8 collects w7.d_2's flow into
        // the collector given to invoke, and variant 9 emits the invoke argument. The expected
        // order 1, 2, 3, 4 shows each call finishing before the next starts.
        DataStoreTask(flowOf(1, 2), collector, 0).invoke(null)
        DataStoreTask(w7.d_2(flowOf(3)), 8).invoke(collector as FlowCollector<Any?>)
        DataStoreTask(collector, 9).invoke(4)
        assertEquals(listOf(1, 2, 3, 4), seen)
    }
}
