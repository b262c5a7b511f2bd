/*
 * A suspending function object whose behaviour is picked by `variant`: it collects a flow, opens
 * the Bluetooth printer connection once, applies a queued DataStore update, drains an actor's
 * message channel, or forwards a value to a collector. `target` and `argument` are untyped, and
 * each branch casts them to the types it expects. A wrong pairing for a variant therefore fails
 * with ClassCastException only when the object is invoked. Branch 1 reads and sets the shared
 * `BluetoothPrinterConnector.connection`.
 */
package datastore

import printer.BluetoothPrinterConnector
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import m0.a0_2
import m0.c_2
import m0.d0_2
import m0.k
import m0.m0_2
import m0.n0
import m0.o0_2
import m0.p0_2
import m0.x0
import printer.PrinterConnection

class DataStoreTask(
    var target: Any?,
    val argument: Any?,
    val variant: Int,
) : suspend (Any?) -> Any? {

    constructor(block: suspend (Any?) -> Any?, data: c_2) : this(block, data, 4)

    /**
     * `target` stays null, so this suits only variants that never read it: 2, 5, 6, 7, 8 and the
     * default.
     */
    constructor(argument: Any?, variant: Int) : this(null, argument, variant)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (variant) {
        0 -> {
            (target as Flow<Any?>).collect(ValueCollector(0, argument))
            Unit
        }
        1 -> {
            val printerConnection = target as PrinterConnection
            val onConnected = argument as (Boolean) -> Unit
            // Only the first successful call opens a stream, and later calls report false.
            if (BluetoothPrinterConnector.connection != null) {
                // Already connected: report without opening a new stream.
                onConnected(false)
            } else {
                // The flag is reset before `open` runs on the IO dispatcher, so `onConnected`
                // reports only what this attempt set.
                printerConnection.connected = false
                val stream = withContext(Dispatchers.IO) { BluetoothPrinterConnector.open(printerConnection) }
                onConnected(printerConnection.connected)
                BluetoothPrinterConnector.connection = stream
            }
            Unit
        }
        2 -> {
            android.support.v4.media.session.a_2.d(argument as List<*>, receiver as k)
            Unit
        }
        3 -> {
            // Posts the update at once if the cached state is `c_2`. For `p0_2` or `x0` it posts
            // only when the state is the one the update carries (`update.c`), and otherwise it
            // throws. An `m0_2` state rethrows its stored error.
            val store = target as d0_2
            val update = argument as n0
            // Apply the update according to the currently cached state.
            when (val state = store.p.C()) {
                is c_2 -> store.h().b(a0_2(store, update.d, update.a, null))
                is p0_2, is x0 -> {
                    if (state !== update.c) {
                        throw (state as p0_2).b
                    }
                    d0_2.d(store)
                    store.h().b(a0_2(store, update.d, update.a, null))
                }
                is m0_2 -> throw state.b
                is o0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
        }
        4 -> {
            val block = target as suspend (Any?) -> Any?
            block((argument as c_2).b)
        }
        5 -> {
            d0_2.b(argument as d0_2, receiver as n0)
            Unit
        }
        6 -> {
            val actor = argument as g1.p_2
            val remaining = actor.n.k_2 as AtomicInteger
            // Each loop pass receives one message and decrements the counter, so a count of 3
            // processes three messages. Cancellation is checked before each receive.
            check(remaining.get() > 0)
            // Consume queued messages until none are left.
            do {
                actor.k_2.coroutineContext.ensureActive()
                val consumer = actor.l as DataStoreTask
                val message = (actor.m as ReceiveChannel<*>).receive()
                consumer(message)
            } while (remaining.decrementAndGet() != 0)
            Unit
        }
        7 -> {
            (argument as w7.b_2).a(receiver as u7.p_2)
            Unit
        }
        8 -> {
            (argument as w7.d_2).m.collect(receiver as FlowCollector<Any?>)
            Unit
        }
        else -> {
            (argument as FlowCollector<Any?>).emit(receiver)
            Unit
        }
    }
}
