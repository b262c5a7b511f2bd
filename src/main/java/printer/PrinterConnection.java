/*
 * State of the printer link that a connect attempt records.
 */
package printer;

public final class PrinterConnection {
    /** Set by BluetoothPrinterConnector kind 0: true only while an open socket stands behind it. */
    public boolean connected;
}
