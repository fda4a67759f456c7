package com.dorrivik.trjc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.IUsbSerialReader;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests and the start: USB host support, one attached WCH chip (vendor id
 * 0x1A86), and the soil sensor behind it, which answers a request with a frame. Use it with
 * {@code @Config(shadows = SensorRig.RecordingUsbManager.class)}.
 */
public class SensorRig {

    /** Keeps the connection that the app's open got, so that the sensor can answer on it. */
    @Implements(UsbManager.class)
    public static class RecordingUsbManager extends ShadowUsbManager {
        static volatile UsbDeviceConnection connection;

        @Implementation
        protected UsbDeviceConnection openDevice(UsbDevice device) {
            connection = super.openDevice(device);
            return connection;
        }
    }

    static final int PACKET = 64;
    static final Charset GB2312 = Charset.forName("GB2312");

    final Application app = RuntimeEnvironment.getApplication();
    final UsbManager usbManager = app.getSystemService(UsbManager.class);
    final UsbDevice device;

    public SensorRig() {
        RecordingUsbManager.connection = null;
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_USB_HOST, true);
        UsbInterface usbInterface = new UsbInterface(0, 0, "serial", UsbConstants.USB_CLASS_VENDOR_SPEC, 1, 2);
        usbInterface.setEndpoints(new UsbEndpoint[]{
                new UsbEndpoint(0x82, UsbConstants.USB_ENDPOINT_XFER_BULK, PACKET, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, PACKET, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0x80, 50);
        configuration.setInterfaces(new UsbInterface[]{usbInterface});
        device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1A86, 0x7523, 0xFF, 0, 0, "WCH",
                "USB Serial", "2.64", new UsbConfiguration[]{configuration}, "0001",
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
    }

    /** Plugs the chip in; the broadcast reaches the library only when a listener is there. */
    public SensorRig attach(boolean permission) {
        shadowOf(usbManager).addOrUpdateUsbDevice(device, permission);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        idle();
        return this;
    }

    public void detach() {
        shadowOf(usbManager).removeUsbDevice(device);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        idle();
    }

    public void grantPermission() {
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
    }

    /** What the app has written to the chip since the last call, as the sensor decodes it. */
    public String readRequests() throws Exception {
        UsbDeviceConnection connection = RecordingUsbManager.connection;
        if (connection == null) {
            return "";
        }
        InputStream out = shadowOf(connection).getOutgoingDataStream();
        byte[] bytes = new byte[out.available()];
        int read = out.read(bytes);
        return new String(bytes, 0, Math.max(read, 0), GB2312);
    }

    /**
     * Sends a frame in whole packets, spaces in front (the app strips white space), and waits
     * until the app has shown the frame and taken it off its buffer.
     */
    public void answer(MainActivity activity, String frame) {
        byte[] body = frame.getBytes(GB2312);
        int size = (body.length + PACKET - 1) / PACKET * PACKET;
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) ' ');
        System.arraycopy(body, 0, bytes, size - body.length, body.length);
        CharSequence before = activity.tvShow.getText();
        shadowOf(RecordingUsbManager.connection).writeIncomingData(bytes);
        waitFor(() -> activity.tvShow.getText() != before && activity.stringBuffer.length() == 0);
    }

    /** One second of the app's clock: the request loop writes, and the sensor answers the request. */
    public String tick(MainActivity activity, String frame) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (activity.pendingWrite != null) {
            activity.pendingWrite.get();
            idle();
        }
        String request = readRequests();
        if (request.contains("请求数据") && frame != null) {
            answer(activity, frame);
        }
        return request;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the reader thread posts to it). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
