/*
 * Tests the Bluetooth connect job (DataStoreTask variant 1) and the error-event check of
 * BluetoothPrinterConnector against Robolectric's shadow adapter. connect runs the job and returns
 * what its callback reported, or null if the callback was never called.
 * BluetoothPrinterConnector.connection and PrinterSettings.mac are shared static state, so forget
 * clears both after each test to keep one test's link out of the next.
 */
package printer

import android.bluetooth.BluetoothAdapter
import connection.ConnectionError
import datastore.DataStoreTask
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothAdapter
import settings.PrinterSettings

@RunWith(RobolectricTestRunner::class)
class PrinterJobsTest {
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()
    /**
     * The test reads the bytes the connection wrote from the shadow output sink of this socket.
     */
    private val socket get() = adapter.getRemoteDevice(MAC).createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))

    @After
    fun forget() {
        BluetoothPrinterConnector.connection = null
        PrinterSettings.mac = null
    }

    private fun connect(): Boolean? {
        var reported: Boolean? = null
        // runBlocking lets a plain test call the suspending job and wait for it to finish.
        runBlocking { DataStoreTask(PrinterConnection(), { ok: Boolean -> reported = ok }, 1).invoke(null) }
        return reported
    }

    @Test
    fun connectsOnceAndCarriesTheCommands() {
        PrinterSettings.mac = MAC
        adapter.enable()
        assertEquals(true, connect())
        val stream = BluetoothPrinterConnector.connection
        // A second connect reports false, and the assertion below shows the open stream is kept
        // rather than replaced.
        assertEquals(false, connect())
        assertEquals(stream, BluetoothPrinterConnector.connection)
        stream.write(EscPosCommands.cancelChineseMode)
        stream.write(EscPosCommands.selectCodePage)
        EscPosCommands.fontSizeCommands.forEach(stream::write)
        // 23 must equal the total size of every command written, and the bytes must arrive in the
        // order they were written.
        val sent = ByteArray(23).also { shadowOf(socket).outputStreamSink.read(it) }
        val expected = byteArrayOf(28, 46, 27, 116, 16, 29, 33, 0, 27, 77, 1, 27, 77, 0, 29, 33, 17, 29, 33, 34, 29, 33, 51)
        assertArrayEquals(expected, sent)
    }

    @Test
    fun reportsFalseAndOpensNothingWhenNoLinkCanBeHad() {
        adapter.enable()
        // The cases run in sequence, each leaving a link impossible for a different reason: an
        // unset address, an invalid address, the adapter off, and no adapter support.
        assertEquals("unset mac", false, connect())
        PrinterSettings.mac = "not an address"
        assertEquals("failed connect", false, connect())
        adapter.disable()
        assertEquals("bluetooth off", false, connect())
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        assertEquals("no adapter", false, connect())
        // No failed attempt may leave a stream behind.
        assertNull(BluetoothPrinterConnector.connection)
    }

    @Test
    fun tellsErrorEventsApart() {
        // Kind 2 reports false only for a ConnectionError, and true for any other value, including
        // null.
        val check = BluetoothPrinterConnector(2, null)
        assertEquals(false, check.invoke(ConnectionError(), null))
        assertEquals(true, check.invoke("connected", null))
        assertEquals(true, check.invoke(null, null))
    }

    private companion object {
        const val MAC = "00:11:22:33:44:55"
    }
}
