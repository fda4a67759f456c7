/*
 * Checks how MainActivity shows live sensor readings, using SensorRig to attach, detach and feed
 * frames while two shadows record what the app does with USB. frame builds a reading message from
 * eight optional values in KEYS order. views and shown read back the eight value views in the same
 * order, so index i names the same reading on both sides. Static fields in the shadows carry what
 * was observed back to the test and are cleared before each test.
 */
package com.dorrivik.trjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrivik.baselibrary.utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

/**
 * Both shadows replace their framework classes in every test here, so the permission request and
 * each bulk write are observed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LiveReadingsTest.AskingUsbManager.class, LiveReadingsTest.WriterConnection.class})
public class LiveReadingsTest {

    /** Also records the app's permission request, which Android would answer with its dialog. */
    @Implements(UsbManager.class)
    public static class AskingUsbManager extends SensorRig.RecordingUsbManager {
        /**
         * These are static because Robolectric creates the shadow instances, so the test reads the
         * last request from here.
         */
        static UsbDevice asked;
        static PendingIntent answerTo;

        /**
         * Only records the request, so permission stays as SensorRig set it until the test grants
         * it.
         */
        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent pi) {
            asked = device;
            answerTo = pi;
        }
    }

    /** Notes the thread that writes to the chip. */
    @Implements(UsbDeviceConnection.class)
    public static class WriterConnection extends ShadowUsbDeviceConnection {
        /**
         * Volatile because it is set on whichever thread writes and read on the test thread.
         */
        static volatile Thread writer;

        @Implementation
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            writer = Thread.currentThread();
            // Delegating to the default shadow leaves the transfer's result unchanged.
            return super.bulkTransfer(endpoint, buffer, length, timeout);
        }
    }

    // The order matches views: KEYS[0] feeds tvTem and KEYS[7] feeds tvFl.
    static final String[] KEYS = {"SOIL-TEM", "SOIL-HUM", "SOIL-EC", "SOIL-PH", "SOIL-N", "SOIL-P", "SOIL-K", "SOIL-INPP"};
    static final String REQUEST = "请求数据";

    // Runs before each test. It saves the isAgree flag as true before any activity starts and
    // clears the request recorded by the previous test.
    @Before
    public void agreed() {
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), "isAgree", true);
        AskingUsbManager.asked = null;
        AskingUsbManager.answerTo = null;
    }

    static TextView[] views(MainActivity a) {
        return new TextView[]{a.tvTem, a.tvHum, a.tvEc, a.tvPh, a.tvN, a.tvP, a.tvK, a.tvFl};
    }

    static String[] shown(MainActivity a) {
        String[] s = new String[8];
        for (int i = 0; i < 8; i++) {
            s[i] = views(a)[i].getText().toString();
        }
        return s;
    }

    /** A frame whose value i is null (left out) or the given text. */
    static String frame(String[] values) {
        StringBuilder b = new StringBuilder("{\"SOIL-821\":{");
        for (int i = 0; i < 8; i++) {
            if (values[i] != null) {
                // A comma goes before every pair except the first present one, found by the
                // builder still ending in the opening brace. For values {"1", null, ...} the body
                // begins {"SOIL-TEM":"1", and with every value null the frame is {"SOIL-821":{}}.
                b.append(b.charAt(b.length() - 1) == '{' ? "" : ",").append('"').append(KEYS[i]).append("\":\"").append(values[i]).append('"');
            }
        }
        return b.append("}}").toString();
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void readingsFollowTheFrameRules() throws Exception {
        SensorRig rig = new SensorRig().attach(true);
        MainActivity activity = start();
        assertEquals(View.GONE, activity.tvHint.getVisibility());
        // Every reading gets each case once: left out, "null", "v,n" and a plain value.
        for (int round = 0; round < 4; round++) {
            String[] sent = new String[8];
            String[] expected = new String[8];
            for (int i = 0; i < 8; i++) {
                // For round 1 and reading 2 the value is "12.5", and (2 + 1) % 4 = 3 sends it
                // plain.
                String v = (10 * round + i) + ".5";
                // Shifting the case by the round gives each reading a different case in each of
                // the four rounds.
                switch ((i + round) % 4) {
                    case 0: sent[i] = null; expected[i] = "--"; break;
                    case 1: sent[i] = "null"; expected[i] = "--"; break;
                    // Only the part before the comma is expected on screen: "12.5,1" shows as
                    // "12.5".
                    case 2: sent[i] = v + "," + round; expected[i] = v; break;
                    default: sent[i] = v; expected[i] = v;
                }
            }
            assertEquals(REQUEST, rig.tick(activity, frame(sent)));
            // The write may wait for its timeout, so it must not hold up the main thread.
            assertNotSame(Looper.getMainLooper().getThread(), WriterConnection.writer);
            assertEquals("round " + round, String.join("|", expected), String.join("|", shown(activity)));
            assertTrue(activity.tvShow.getText().toString().contains("\"SOIL-821\""));
        }
        // A frame under SOIL-820 must leave the eight readings as they were, while tvShow still
        // shows the frame exactly as received.
        String[] before = shown(activity);
        String other = "{\"SOIL-820\":{\"SOIL-TEM\":\"99\",\"SOIL-HUM\":\"99\"}}";
        assertEquals(REQUEST, rig.tick(activity, other));
        assertEquals(String.join("|", before), String.join("|", shown(activity)));
        assertEquals(other, activity.tvShow.getText().toString());
    }

    @Test
    public void detachShowsHintAndAttachResumes() throws Exception {
        SensorRig rig = new SensorRig().attach(true);
        MainActivity activity = start();
        String[] values = {"1", "2", "3", "4", "5", "6", "7", "8"};
        rig.tick(activity, frame(values));
        rig.detach();
        assertEquals(View.VISIBLE, activity.tvHint.getVisibility());
        // Detaching clears the activity's device as well as showing the hint.
        assertNull(activity.usbDevice);
        rig.attach(true);
        assertEquals(View.GONE, activity.tvHint.getVisibility());
        // Changing one value proves that the readings after reattaching come from the new frame.
        values[0] = "21.5";
        assertEquals(REQUEST, rig.tick(activity, frame(values)));
        assertEquals("21.5", activity.tvTem.getText().toString());
    }

    @Test
    public void withoutPermissionAsksAndOpensOnceGranted() throws Exception {
        SensorRig rig = new SensorRig().attach(false);
        MainActivity activity = start();
        // When permission is not granted at start, the app shows this toast, asks for the rig's
        // device and asks for the answer as a broadcast.
        assertEquals("没有权限打开该设备", ShadowToast.getTextOfLatestToast());
        assertSame(rig.device, AskingUsbManager.asked);
        assertTrue(shadowOf(AskingUsbManager.answerTo).isBroadcast());
        assertEquals(View.VISIBLE, activity.tvHint.getVisibility());
        // After the grant, a tick with no frame comes before the hint is expected to be gone.
        rig.grantPermission();
        rig.tick(activity, null);
        assertEquals(View.GONE, activity.tvHint.getVisibility());
        String[] values = {"1", "2", "3", "4", "5", "6", "7", "8"};
        assertEquals(REQUEST, rig.tick(activity, frame(values)));
        assertEquals("1|2|3|4|5|6|7|8", String.join("|", shown(activity)));
    }
}
