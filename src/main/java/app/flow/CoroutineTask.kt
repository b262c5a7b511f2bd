/*
 * Runs one of six suspending bodies chosen by the integer kind, casting the three untyped
 * constructor slots and the receiver to the types that body expects, so the slots must match the
 * kind or the casts throw ClassCastException. Kinds 0 and 1 suspend on a registered listener or on
 * a read of the store's state, and kind 1 then collects a chained flow. Kind 2 posts a message
 * carrying an acknowledgement to an actor channel and waits on that acknowledgement. Kind 3 writes
 * a prefixed encoded list under a key, and kind 4 builds an Intent on a dispatcher and reports the
 * outcome to a callback. Every other kind starts a producer coroutine and collects its channel.
 */
package app.flow

import android.app.Activity
import android.content.Intent
import datastore.DataStoreTask
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.StateFlow
import m0.d0_2
import m0.m0_2
import m0.n0
import m0.o0_2
import m0.p0_2
import m0.w0_2
import m0.x0
import n.b3_2
import r6.i1_2
import s7.r
import v7.t_2

/**
 * Suspending body shared by several coroutines; [kind] selects which of them runs.
 */
class CoroutineTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves first null, so it suits only kinds that never read first.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(null, second, third, kind)

    /**
     * Builds a kind 2 task with the store in second and the transform in third, which are the
     * slots branch 2 casts.
     */
    constructor(store: d0_2, transform: suspend (Any?) -> Any?) : this(null, store, transform, 2)

    /**
     * Builds a kind 1 task with the store in third, the only slot branch 1 reads.
     */
    constructor(store: d0_2) : this(null, null, store, 1)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val tracker = second as f4.b_2
                val scope = receiver as u7.p_2
                val listener = f4.i_2(0, scope)
                tracker.k.a(third as Activity, f2.a_2(1), listener)
                // Suspends through u7.j_2.b with the scope and an object holding both the tracker
                // and the listener, and returns Unit only once that call resumes.
                suspendCoroutineUninterceptedOrReturn<Any?> { u7.j_2.b(scope, f4.j_2(tracker, listener), it) }
                return Unit
            }
            1 -> {
                val store = third as d0_2
                val collector = receiver as v7.e_2
                // Reads the state on the store's dispatcher first, because the type of the result
                // decides whether collection goes on at all.
                val state = suspendCoroutineUninterceptedOrReturn<Any?> {
                    r.n(store.k.coroutineContext, m0.m_2(store, null, 2), it)
                } as w0_2
                // State m0.c_2 emits its value and then falls through to chain the live flow; m0_2
                // ends without emitting, p0_2 rethrows its stored error, and the other two report
                // an internal failure and return null.
                when (state) {
                    is m0.c_2 -> suspendCoroutineUninterceptedOrReturn<Any?> { collector.h(state.b, it) }
                    is x0 -> {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return null
                    }
                    is p0_2 -> throw state.b
                    is m0_2 -> return Unit
                    is o0_2 -> {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return null
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Chains the cached state flow: start hook, stop condition, drop of the state already emitted, mapping, completion hook.
                val cache = store.p.k_2 as StateFlow<*>
                val started = v7.j_2(0, m0.m_2(store, null, 0), cache)
                val limited = v7.j_2(2, started, l4.a_2(2, null))
                val dropped = v7.j_2(1, limited, m0.n_2(state, null, 0))
                val mapped = i6.n_2(21, dropped)
                val completed = j1.i_2(mapped, m0.o_2(store, null), 29, false)
                // A collector of type t_2 makes the branch throw its stored j instead of
                // collecting.
                if (collector is t_2) {
                    throw collector.j
                }
                suspendCoroutineUninterceptedOrReturn<Any?> { completed.s(collector, it) }
                return Unit
            }
            2 -> {
                val store = second as d0_2
                val scope = receiver as CoroutineScope
                val ack = s7.j_2(true)
                ack.G(null)
                val current = store.p.C()
                // A cached m0.c_2 state is rewrapped as o0_2 with the same value, so the message
                // never carries the cached form.
                val snapshot: w0_2 = if (current is m0.c_2) o0_2(current.a) else current
                val message = n0(third as suspend (Any?) -> Any?, ack, snapshot, scope.coroutineContext)
                val actor = store.t
                // The offer result is checked by type: h_2 means the channel is closed, i_2 falls
                // to the failed check below, and anything else counts as accepted.
                val sent = actor.m.l(message)
                if (sent is u7.h_2) {
                    throw sent.a ?: ClosedSendChannelException("Channel was closed normally")
                }
                if (sent !is u7.i_2) {
                    // The first pending message starts the consumer.
                    if ((actor.n.k_2 as AtomicInteger).getAndIncrement() == 0) {
                        // Only the message that moves the counter from 0 to 1 launches the
                        // consumer; a message that moves it from 1 to 2 does not.
                        r.h(actor.k_2, null, DataStoreTask(actor, 6), 3)
                    }
                    // Suspends until the consumer completes ack and returns that value.
                    return suspendCoroutineUninterceptedOrReturn<Any?> { ack.V(it) }
                }
                error("Check failed.")
                return null
            }
            3 -> {
                val plugin = first as i1_2
                // Puts a fixed prefix before the encoded list, and the whole string is then stored
                // under the key held in third.
                val encoded = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + plugin.n.j(second as List<*>)
                val key = third as String
                suspendCoroutineUninterceptedOrReturn<Any?> { i1_2.a(plugin, key, encoded, it) }
                return Unit
            }
            4 -> {
                val callback = second as j5.i_2
                val owner = first as b3_2
                try {
                    val dispatcher = owner.e as CoroutineDispatcher
                    val block = m0.n_2(owner, third as Map<*, *>, null, 4)
                    val intent = suspendCoroutineUninterceptedOrReturn<Any?> { r.n(dispatcher, block, it) }
                    b3_2.a(owner, intent as Intent)
                    callback.a(Result.success(Unit))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    callback.a(Result.failure<Unit>(e))
                }
                return Unit
            }
            else -> {
                val scope = receiver as CoroutineScope
                val collector = second as v7.e_2
                val flow = third as w7.b_2
                val flowContext = flow.j
                val capacity = flow.k_2
                // A capacity of -3 becomes Channel.BUFFERED for the channel, and every other value
                // passes through unchanged, for example 64 stays 64.
                val channelCapacity = if (capacity == -3) Channel.BUFFERED else capacity
                val overflow = flow.l
                val block = DataStoreTask(flow, 7)
                val channel = u7.j_2.a(channelCapacity, overflow, 4)
                val combined = r.c(scope.coroutineContext, flowContext, true)
                val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
                // Falls back to the default dispatcher when the context has no interceptor.
                val producerContext = if (combined !== defaultDispatcher && combined[ContinuationInterceptor] == null) {
                    combined + defaultDispatcher
                } else {
                    combined
                }
                val producer = u7.p_2(producerContext, channel)
                // Starts the producer with start mode ATOMIC, using producerContext built above.
                producer.X(CoroutineStart.ATOMIC, producer, block)
                // Hands the producer and the true flag to v7.r.b, which feeds the collector, and
                // returns Unit after it resumes.
                suspendCoroutineUninterceptedOrReturn<Any?> { v7.r.b(collector, producer, true, it) }
                return Unit
            }
        }
    }
}
