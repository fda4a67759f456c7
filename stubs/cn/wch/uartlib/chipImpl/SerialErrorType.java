// Stand-in for the WCH UART library (cn.wch.uartlib), which is not served: kinds of serial line
// errors the library counts.
package cn.wch.uartlib.chipImpl;

public enum SerialErrorType {
    OVERRUN,
    PARITY,
    FRAME
}
