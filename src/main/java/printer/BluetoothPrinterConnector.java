/*
 * Opens a Bluetooth RFCOMM link to the printer or checks whether a connection event is an error,
 * as a coroutine body whose behaviour is chosen by kind. The kind 0 path reads the printer address
 * from PrinterSettings.mac, connects, and records the outcome in the captured PrinterConnection's
 * connected flag. It returns the socket's output stream, or null when no stream could be had.
 * invoke always goes through create, so each call runs on a fresh instance carrying the same
 * captured value, and invokeSuspend finishes in one step without suspending.
 */
package printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import connection.ConnectionError;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import settings.PrinterSettings;

public final class BluetoothPrinterConnector extends SuspendLambda implements Function2<Object, Object, Object> {
    /** 0: opens the printer socket, 1: tells whether a connection event is not an error. */
    public final int kind;
    /**
     * Holds the PrinterConnection for kind 0, or the event being checked for kind 1, which create
     * sets.
     */
    public Object captured;
    /** The output stream of the open printer link, null until a connect opens one. */
    public static OutputStream connection;

    public BluetoothPrinterConnector(PrinterConnection printerConnection, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.captured = printerConnection;
    }

    /**
     * kind 1 instances start with captured null, so only those built by create hold an event.
     */
    public BluetoothPrinterConnector(int arity, Continuation continuation) {
        super(arity, continuation);
        this.kind = 1;
    }

    /** Runs the kind 0 body for printerConnection and returns its stream, or null. */
    public static OutputStream open(PrinterConnection printerConnection) {
        return (OutputStream) new BluetoothPrinterConnector(printerConnection, null).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // For kind 0 the value is ignored and the same connection is carried over.
        if (kind == 0) {
            return new BluetoothPrinterConnector((PrinterConnection) this.captured, continuation);
        }
        BluetoothPrinterConnector eventCheck = new BluetoothPrinterConnector(2, continuation);
        eventCheck.captured = value;
        return eventCheck;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // Unit is passed as the result so throwOnFailure lets execution through.
        return ((BluetoothPrinterConnector) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // For example, a ConnectionError event yields false, while any other event, including
        // null, yields true, since null is never an instance of ConnectionError.
        if (kind != 0) {
            // Rethrows the exception if result is a failed one.
            ResultKt.throwOnFailure(result);
            return !(this.captured instanceof ConnectionError);
        }
        PrinterConnection connection = (PrinterConnection) this.captured;
        BluetoothSocket bluetoothSocket = null;
        ResultKt.throwOnFailure(result);
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        OutputStream outputStream = null;
        // With no adapter, or with Bluetooth off, no connection is attempted and null is returned.
        if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
            connection.connected = false;
            Log.d("====> print: ", "Problema adapter: ");
            return null;
        }
        try {
            String mac = PrinterSettings.mac;
            // An unset address throws an unchecked exception, which the catch below turns into
            // connected false and a null result.
            if (mac == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mac");
            }
            BluetoothDevice remoteDevice = defaultAdapter.getRemoteDevice(mac);
            if (remoteDevice != null) {
                // Serial Port Profile (SPP) service UUID
                bluetoothSocket = remoteDevice.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            } else {
                bluetoothSocket = null;
            }
            // Cancels any device discovery before connecting, because a running discovery slows an
            // RFCOMM connect.
            defaultAdapter.cancelDiscovery();
            if (bluetoothSocket != null) {
                // connect blocks until the link is up or throws IOException.
                bluetoothSocket.connect();
            }
            if (bluetoothSocket.isConnected()) {
                outputStream = bluetoothSocket.getOutputStream();
                connection.connected = true;
            } else {
                connection.connected = false;
                Log.d("====> print: ", "Desconectado: ");
                bluetoothSocket.close();
            }
        } catch (Exception e) {
            // Any failure in the block, including a failed connect, leaves the connection marked
            // disconnected and closes the socket.
            connection.connected = false;
            Log.d("====> print: ", "connect: " + e.getMessage() + " code " + e.hashCode());
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                    // A failure on close escapes unchecked through sneakyThrow rather than being
                    // logged.
                    throw sneakyThrow(closeError);
                }
            }
            if (bluetoothSocket != null) {
                try {
                    bluetoothSocket.close();
                } catch (IOException ignored) {
                    // The link is already lost; the null result stands.
                }
            }
        }
        return outputStream;
    }

    // Rethrows a checked exception without declaring it, as the Kotlin original does.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
