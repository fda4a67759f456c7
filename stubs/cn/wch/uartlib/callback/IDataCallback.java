// Stand-in for the WCH UART library (cn.wch.uartlib), which is not served: receives the bytes read
// from a serial port, called from the library's reader thread.
package cn.wch.uartlib.callback;

public interface IDataCallback {

    /**
     * Only the first length bytes of buffer are valid.
     */
    void onData(int serialNumber, byte[] buffer, int length);
}
