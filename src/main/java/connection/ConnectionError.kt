/*
 * The connection event that reports an error; BluetoothPrinterConnector kind 1 tells it apart.
 */
package connection

class ConnectionError
