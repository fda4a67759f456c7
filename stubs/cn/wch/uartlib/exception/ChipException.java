// Stand-in for the WCH UART library (cn.wch.uartlib), which is not served: the device is not a
// usable chip or did not accept its configuration.
package cn.wch.uartlib.exception;

public class ChipException extends UartLibException {

    public ChipException(String message) {
        super(message);
    }
}
