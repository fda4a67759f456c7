// Stand-in for the WCH UART library (cn.wch.uartlib), which is not served: the app has no USB
// permission for the device.
package cn.wch.uartlib.exception;

public class NoPermissionException extends UartLibException {

    public NoPermissionException(String message) {
        super(message);
    }
}
