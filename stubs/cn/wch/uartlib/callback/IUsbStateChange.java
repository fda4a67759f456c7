// Stand-in for the WCH UART library (cn.wch.uartlib), which is not served: USB attach, detach and
// permission events.
package cn.wch.uartlib.callback;

import android.hardware.usb.UsbDevice;

public interface IUsbStateChange {

    void usbDeviceDetach(UsbDevice device);

    void usbDeviceAttach(UsbDevice device);

    void usbDevicePermission(UsbDevice device, boolean result);
}
