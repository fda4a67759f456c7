// Stand-in for the WCH UART library (cn.wch.uartlib), which is not served: modem line states and
// line errors of a serial port.
package cn.wch.uartlib.callback;

public interface IModemStatus {

    void onStatusChanged(int serialNumber, boolean CTS, boolean DSR, boolean RI, boolean DCD);

    void onOverrunError(int serialNumber);

    void onParityError(int serialNumber);

    void onFrameError(int serialNumber);
}
