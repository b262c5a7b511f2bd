/*
 * Printer settings that the app sets before it connects.
 */
package settings;

public final class PrinterSettings {
    /** Bluetooth address of the printer, null until the app sets it. */
    public static String mac;
}
