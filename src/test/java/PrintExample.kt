/*
 * The example: does the app's part once under Robolectric, connecting to a printer, sending the
 * ESC/POS commands, then updating and reading a store. Surefire runs it only when named (README).
 */
import android.bluetooth.BluetoothAdapter
import app.flow.CoroutineTask
import datastore.DataStoreTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import printer.BluetoothPrinterConnector
import printer.EscPosCommands
import printer.PrinterConnection
import settings.PrinterSettings

/**
 * Robolectric supplies the shadow Bluetooth adapter and the Android classes that the printer and
 * store code call.
 */
@RunWith(RobolectricTestRunner::class)
class PrintExample {
    @Test
    fun run() = runBlocking {
        // The address has to be set and the adapter switched on before connecting; PrinterJobsTest
        // shows that without either the connect reports false.
        PrinterSettings.mac = "00:11:22:33:44:55"
        BluetoothAdapter.getDefaultAdapter().enable()
        var connected = false
        // The lambda receives the connect outcome, and it is printed below.
        DataStoreTask(PrinterConnection(), { ok: Boolean -> connected = ok }, 1).invoke(null)
        val commands = listOf(EscPosCommands.cancelChineseMode, EscPosCommands.selectCodePage) + EscPosCommands.fontSizeCommands
        commands.forEach(BluetoothPrinterConnector.connection::write)
        println("connected: $connected, bytes sent: ${commands.sumOf { it.size }}")

        // The store starts at 0 with no init tasks, and its reads and actor run in this
        // runBlocking scope.
        val store = m0.d0_2(0, emptyList<Any>(), CoroutineScope(coroutineContext))
        // The first read caches 0, so the update writes and returns 0 + 1 = 1.
        val updated = CoroutineTask(store) { it as Int + 1 }.invoke(CoroutineScope(coroutineContext))
        var read: Any? = null
        // UNDISPATCHED subscribes the reader at once; yield then lets it take the cached value,
        // and cancel ends a read that would never finish by itself.
        val reader = launch(start = CoroutineStart.UNDISPATCHED) {
            CoroutineTask(store).invoke(object : v7.e_2 {
                override suspend fun emit(value: Any?) {
                    read = value
                }
            })
        }
        yield()
        reader.cancel()
        println("updated to: $updated, value read: $read")
    }
}
