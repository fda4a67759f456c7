// Stand-in for the WCH UART library (cn.wch.uartlib), which is not served: a small USB-to-serial
// driver on Android's own USB host API (android.hardware.usb). One serial port per device (serial
// number 0); the line settings and status go over vendor control transfers of its own layout.
package cn.wch.uartlib;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Build;
import android.util.Log;

import cn.wch.uartlib.callback.IDataCallback;
import cn.wch.uartlib.callback.IModemStatus;
import cn.wch.uartlib.callback.IUsbStateChange;
import cn.wch.uartlib.chipImpl.SerialErrorType;
import cn.wch.uartlib.exception.ChipException;
import cn.wch.uartlib.exception.NoPermissionException;
import cn.wch.uartlib.exception.UartLibException;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WCHUARTManager {

    private static final String TAG = "WCHUARTManager";

    private static final String ACTION_USB_PERMISSION = "cn.wch.uartlib.USB_PERMISSION";

    /**
     * The vendor id of the WCH chips; enumDevice lists only these devices.
     */
    private static final int VENDOR_ID = 0x1A86;

    // 厂商控制请求：OUT 为主机到设备，IN 为设备到主机
    private static final int REQUEST_TYPE_OUT = UsbConstants.USB_TYPE_VENDOR | UsbConstants.USB_DIR_OUT;
    private static final int REQUEST_TYPE_IN = UsbConstants.USB_TYPE_VENDOR | UsbConstants.USB_DIR_IN;
    /**
     * Resets the serial port of the chip; sent once when the device is opened.
     */
    private static final int REQUEST_INIT = 0xA1;
    /**
     * Sets the line; index is the serial number, the 8-byte data stage holds the baud rate (4 bytes,
     * little-endian), data bits, stop bits, parity and flow control (0/1).
     */
    private static final int REQUEST_SET_LINE = 0xA2;
    /**
     * Reads one status byte of the serial port given as index, see the STATUS_ bits.
     */
    private static final int REQUEST_GET_STATUS = 0xA3;

    private static final int STATUS_CTS = 0x01;
    private static final int STATUS_DSR = 0x02;
    private static final int STATUS_RI = 0x04;
    private static final int STATUS_DCD = 0x08;
    private static final int STATUS_OVERRUN = 0x10;
    private static final int STATUS_PARITY = 0x20;
    private static final int STATUS_FRAME = 0x40;

    private static final int CONTROL_TIMEOUT = 1000;

    private static WCHUARTManager instance;

    private Context context;
    private UsbManager usbManager;
    private IUsbStateChange usbStateListener;
    private boolean receiverRegistered = false;

    /**
     * The open devices, keyed by device name.
     */
    private final Map<String, SerialDevice> serialDevices = new ConcurrentHashMap<>();

    public static synchronized WCHUARTManager getInstance() {
        if (instance == null) {
            instance = new WCHUARTManager();
        }
        return instance;
    }

    private WCHUARTManager() {
    }

    /**
     * Starts the library for the application. Devices and the listener of an earlier init are
     * dropped.
     */
    public void init(Application application) {
        for (SerialDevice serial : new ArrayList<>(serialDevices.values())) {
            disconnect(serial.device);
        }
        usbStateListener = null;
        context = application.getApplicationContext();
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        registerReceiver();
    }

    /**
     * The listener gets attach, detach and permission events. If close() unregistered the receiver,
     * it is registered again here.
     */
    public void setUsbStateListener(IUsbStateChange listener) {
        usbStateListener = listener;
        if (context != null && !receiverRegistered) {
            registerReceiver();
        }
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(ACTION_USB_PERMISSION);
        // The system sends the USB broadcasts, so the receiver has to be exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(usbReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(usbReceiver, filter);
        }
        receiverRegistered = true;
    }

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                if (usbStateListener != null) {
                    usbStateListener.usbDeviceAttach(device);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (device != null) {
                    disconnect(device);
                }
                if (usbStateListener != null) {
                    usbStateListener.usbDeviceDetach(device);
                }
            } else if (ACTION_USB_PERMISSION.equals(action)) {
                boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                if (usbStateListener != null) {
                    usbStateListener.usbDevicePermission(device, granted);
                }
            }
        }
    };

    /**
     * The attached devices with the WCH vendor id.
     */
    public ArrayList<UsbDevice> enumDevice() {
        ArrayList<UsbDevice> list = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getVendorId() == VENDOR_ID) {
                list.add(device);
            }
        }
        return list;
    }

    public boolean isConnected(UsbDevice device) {
        return serialDevices.containsKey(device.getDeviceName());
    }

    /**
     * Opens the device, claims interface 0, resets the chip and starts reading. Returns false if the
     * device could not be opened or claimed; a device that is already open gives true.
     */
    public boolean openDevice(UsbDevice device) throws ChipException, NoPermissionException, UartLibException {
        if (isConnected(device)) {
            return true;
        }
        if (device.getVendorId() != VENDOR_ID || device.getInterfaceCount() == 0) {
            throw new ChipException("unsupported device: " + device.getDeviceName());
        }
        if (!usbManager.hasPermission(device)) {
            throw new NoPermissionException("no permission for " + device.getDeviceName());
        }

        UsbDeviceConnection connection = usbManager.openDevice(device);
        if (connection == null) {
            return false;
        }
        UsbInterface usbInterface = device.getInterface(0);
        if (!connection.claimInterface(usbInterface, true)) {
            connection.close();
            return false;
        }

        UsbEndpoint inEndpoint = null;
        UsbEndpoint outEndpoint = null;
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                continue;
            }
            if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                inEndpoint = endpoint;
            } else {
                outEndpoint = endpoint;
            }
        }
        if (inEndpoint == null || outEndpoint == null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            throw new ChipException("no bulk endpoints on " + device.getDeviceName());
        }

        if (connection.controlTransfer(REQUEST_TYPE_OUT, REQUEST_INIT, 0, 0, null, 0, CONTROL_TIMEOUT) < 0) {
            connection.releaseInterface(usbInterface);
            connection.close();
            throw new ChipException("chip init failed on " + device.getDeviceName());
        }

        // The request is set up here, before openDevice returns, so data can arrive at once.
        UsbRequest request = new UsbRequest();
        if (!request.initialize(connection, inEndpoint)) {
            connection.releaseInterface(usbInterface);
            connection.close();
            return false;
        }

        SerialDevice serial = new SerialDevice();
        serial.device = device;
        serial.connection = connection;
        serial.usbInterface = usbInterface;
        serial.inEndpoint = inEndpoint;
        serial.outEndpoint = outEndpoint;
        serial.request = request;
        serial.running = true;
        serialDevices.put(device.getDeviceName(), serial);
        startReading(serial);
        return true;
    }

    /**
     * Reads packet-sized buffers from the bulk IN endpoint and hands them to the data callback until
     * the device is disconnected.
     */
    private void startReading(final SerialDevice serial) {
        Thread readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ByteBuffer buffer = ByteBuffer.allocate(serial.inEndpoint.getMaxPacketSize());
                try {
                    while (serial.running) {
                        buffer.clear();
                        if (!serial.request.queue(buffer)) {
                            break;
                        }
                        if (serial.connection.requestWait() == null || !serial.running) {
                            break;
                        }
                        int length = buffer.position();
                        IDataCallback callback = serial.dataCallback;
                        if (length > 0 && callback != null) {
                            callback.onData(0, buffer.array(), length);
                        }
                    }
                } catch (RuntimeException e) {
                    // disconnect() may close the request while this thread waits on it
                    Log.d(TAG, "read stopped: " + e.getMessage());
                }
            }
        }, "WCHUART-read-" + serial.device.getDeviceName());
        readThread.setDaemon(true);
        readThread.start();
    }

    /**
     * Sends the line settings of the serial port; returns whether the chip took them.
     */
    public boolean setSerialParameter(UsbDevice device, int serialNumber, int baud, int dataBits, int stopBits,
                                      int parity, boolean flow) throws UartLibException {
        SerialDevice serial = getOpened(device);
        byte[] line = new byte[8];
        line[0] = (byte) baud;
        line[1] = (byte) (baud >> 8);
        line[2] = (byte) (baud >> 16);
        line[3] = (byte) (baud >> 24);
        line[4] = (byte) dataBits;
        line[5] = (byte) stopBits;
        line[6] = (byte) parity;
        line[7] = (byte) (flow ? 1 : 0);
        int ret = serial.connection.controlTransfer(REQUEST_TYPE_OUT, REQUEST_SET_LINE, 0, serialNumber,
            line, line.length, CONTROL_TIMEOUT);
        return ret == line.length;
    }

    public void registerDataCallback(UsbDevice device, IDataCallback callback) throws UartLibException {
        getOpened(device).dataCallback = callback;
    }

    /**
     * Reports the current line states read from the chip once.
     */
    public void registerModemStatusCallback(UsbDevice device, IModemStatus callback) throws UartLibException {
        SerialDevice serial = getOpened(device);

        byte[] status = new byte[1];
        int ret = serial.connection.controlTransfer(REQUEST_TYPE_IN, REQUEST_GET_STATUS, 0, 0,
            status, status.length, CONTROL_TIMEOUT);
        if (ret != status.length) {
            return;
        }
        int s = status[0];
        callback.onStatusChanged(0, (s & STATUS_CTS) != 0, (s & STATUS_DSR) != 0,
            (s & STATUS_RI) != 0, (s & STATUS_DCD) != 0);
        if ((s & STATUS_OVERRUN) != 0) {
            serial.errorCounts[SerialErrorType.OVERRUN.ordinal()]++;
            callback.onOverrunError(0);
        }
        if ((s & STATUS_PARITY) != 0) {
            serial.errorCounts[SerialErrorType.PARITY.ordinal()]++;
            callback.onParityError(0);
        }
        if ((s & STATUS_FRAME) != 0) {
            serial.errorCounts[SerialErrorType.FRAME.ordinal()]++;
            callback.onFrameError(0);
        }
    }

    /**
     * Writes to the bulk OUT endpoint; returns the count written, or a negative value on failure.
     */
    public int writeData(UsbDevice device, int serialNumber, byte[] buffer, int length, int timeout)
        throws UartLibException {
        SerialDevice serial = getOpened(device);
        return serial.connection.bulkTransfer(serial.outEndpoint, buffer, length, timeout);
    }

    /**
     * The number of errors of that type recorded since the device was opened.
     */
    public int querySerialErrorCount(UsbDevice device, int serialNumber, SerialErrorType type)
        throws UartLibException {
        return getOpened(device).errorCounts[type.ordinal()];
    }

    /**
     * Stops reading, releases the interface and closes the connection. Does nothing for a device
     * that is not open.
     */
    public void disconnect(UsbDevice device) {
        SerialDevice serial = serialDevices.remove(device.getDeviceName());
        if (serial == null) {
            return;
        }
        serial.running = false;
        // Closing the request ends a read that is still waiting.
        serial.request.close();
        serial.connection.releaseInterface(serial.usbInterface);
        serial.connection.close();
    }

    /**
     * Disconnects every device and unregisters the USB receiver.
     */
    public void close(Context context) {
        for (SerialDevice serial : new ArrayList<>(serialDevices.values())) {
            disconnect(serial.device);
        }
        if (receiverRegistered) {
            context.getApplicationContext().unregisterReceiver(usbReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Asks the user for permission; the answer comes to IUsbStateChange.usbDevicePermission.
     */
    public void requestPermission(Context context, UsbDevice device) {
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        // The system adds the device and the answer to the intent, so it must stay mutable.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
        usbManager.requestPermission(device, pendingIntent);
    }

    private SerialDevice getOpened(UsbDevice device) throws UartLibException {
        SerialDevice serial = serialDevices.get(device.getDeviceName());
        if (serial == null) {
            throw new UartLibException("device not open: " + device.getDeviceName());
        }
        return serial;
    }

    /**
     * An open device with its connection, endpoints, reader and callbacks.
     */
    private static class SerialDevice {
        UsbDevice device;
        UsbDeviceConnection connection;
        UsbInterface usbInterface;
        UsbEndpoint inEndpoint;
        UsbEndpoint outEndpoint;
        UsbRequest request;
        volatile boolean running;
        volatile IDataCallback dataCallback;
        final int[] errorCounts = new int[SerialErrorType.values().length];
    }
}
