// Stand-in for the WCH UART library (cn.wch.uartlib), which is not served: base of its checked exceptions.
package cn.wch.uartlib.exception;

public class UartLibException extends Exception {

    public UartLibException(String message) {
        super(message);
    }
}
