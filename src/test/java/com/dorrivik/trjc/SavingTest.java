/*
 * Drives MainActivity against the simulated soil sensor and checks timed saving to the database,
 * changing the save period from the wheel picker, and switching the interface to English. Each
 * test builds the activity through start, feeds sensor answers one app-clock second at a time
 * through frames, and reads the saved rows back through the application's DAO session. The picker
 * and confirmDialog helpers click through the dialogs that the buttons open. The order of calls
 * matters: the confirmation dialog comes before the period wheel, and a frame only counts once it
 * has been answered.
 */
package com.dorrivik.trjc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.NumberPicker;

import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.TimeUtil;
import com.dorrivik.trjc.data.ContactsInfo;
import com.dorrivik.trjc.ui.SingleSelectDialogFra;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SensorRig.RecordingUsbManager.class)
public class SavingTest {
    /**
     * One sensor answer. The rows the first test expects show how it is stored: "23.5,1" is kept
     * as 23.5, the "null" humidity becomes "--", and so does the Fl value, which has no key in the
     * frame.
     */
    static final String FRAME = "{\"SOIL-821\":{\"SOIL-TEM\":\"23.5,1\",\"SOIL-HUM\":\"null\",\"SOIL-EC\":\"310\","
            + "\"SOIL-PH\":\"6.8\",\"SOIL-N\":\"52\",\"SOIL-P\":\"18\",\"SOIL-K\":\"96\"}}";

    final Application app = RuntimeEnvironment.getApplication();
    SensorRig rig;
    MainActivity act;

    @Before
    public void setUp() {
        // Marks the agreement as accepted, so MainActivity opens without the first-start dialog
        // that StartTest covers.
        SharePrefUtil.saveBoolean(app, "isAgree", true);
    }

    /**
     * The rig is built before the activity, and with device the chip is plugged in with
     * permission, so it is already listed when MainActivity starts. A new rig also forgets the
     * connection of an earlier start.
     */
    void start(boolean device) {
        rig = new SensorRig();
        if (device) {
            rig.attach(true);
        }
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    List<ContactsInfo> rows() {
        return ((WCHApplication) app).getDaoSession().getContactsInfoDao().loadAll();
    }

    /**
     * Each frame is one second of the app's clock plus the sensor's answer to the request written
     * in it, so n frames give the app n parsed answers.
     */
    void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            rig.tick(act, FRAME);
        }
    }

    /** The open picker's wheel; checks where it starts, turns it to pick and confirms or cancels. */
    NumberPicker picker(int startsAt, int pick, boolean confirm) {
        // Idles first so the dialog fragment from the preceding click has been added and can be
        // found by its tag; the last idle lets the confirm or cancel handler finish.
        SensorRig.idle();
        SingleSelectDialogFra fra = (SingleSelectDialogFra) act.getSupportFragmentManager().findFragmentByTag("SingleSelectDialogFra");
        NumberPicker wheel = fra.requireView().findViewById(R.id.wheelView);
        assertEquals(startsAt, wheel.getValue());
        wheel.setValue(pick);
        fra.requireView().findViewById(confirm ? R.id.tvConfirm : R.id.tvCancel).performClick();
        SensorRig.idle();
        return wheel;
    }

    void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        SensorRig.idle();
    }

    @Test
    public void savesEveryTenthParsedFrameAfterThePickUntilStopped() throws Exception {
        start(true);
        // Frames parsed before saving starts must not count toward the first save.
        frames(3);
        act.tvSave.performClick();
        confirmDialog();
        NumberPicker wheel = picker(0, 0, true);
        assertEquals("10s", wheel.getDisplayedValues()[0]);
        // Index 0 is 10s and the wheel has 171 entries; the second test shows that index 2 is 12s.
        assertEquals(171, wheel.getDisplayedValues().length);
        assertEquals(app.getString(R.string.jsbc), act.tvSave.getText().toString());
        // With the 10s period, nine frames after the pick give no row and the tenth gives the
        // first; ten more give exactly one more.
        frames(9);
        assertEquals(0, rows().size());
        frames(1);
        assertEquals(1, rows().size());
        frames(10);
        List<ContactsInfo> rows = rows();
        assertEquals(2, rows.size());
        for (ContactsInfo r : rows) {
            assertEquals("23.5|--|310|6.8|52|18|96|--", String.join("|", r.getTem(), r.getHum(), r.getEc(),
                    r.getPh(), r.getN(), r.getP(), r.getK(), r.getFl()));
            // The test expects cid to hold the save time in milliseconds: the stored jcTime,
            // turned back into a stamp, must lie within one second of it.
            long stamp = Long.parseLong(TimeUtil.dateToStamp(r.getJcTime()));
            assertTrue(r.getJcTime(), Math.abs(stamp - r.getCid()) < 1000);
        }
        // A second click and confirm stop saving and relabel the button, so ten more frames add no
        // row.
        act.tvSave.performClick();
        confirmDialog();
        assertEquals(app.getString(R.string.bcjcsj), act.tvSave.getText().toString());
        frames(10);
        assertEquals(2, rows().size());
    }

    @Test
    public void newPeriodRestartsTheCountAndCancelKeepsIt() throws Exception {
        start(true);
        act.tvSave.performClick();
        confirmDialog();
        picker(0, 0, true);
        // Two frames run under 10s before the period changes. With 12s picked, 11 frames give no
        // row and the 12th gives one, so the two earlier frames were not carried over; carried
        // over, they would have made the first save come at the tenth frame.
        frames(2);
        act.ivSet.performClick();
        assertEquals("12s", picker(0, 2, true).getDisplayedValues()[2]);
        frames(11);
        assertEquals(0, rows().size());
        frames(1);
        assertEquals(1, rows().size());
        act.ivSet.performClick();
        // The wheel reopens at 2, the confirmed 12s; cancelling, even after turning the wheel,
        // keeps it there and leaves saving running.
        picker(2, 0, false);
        act.ivSet.performClick();
        picker(2, 2, false);
        assertEquals(app.getString(R.string.jsbc), act.tvSave.getText().toString());
    }

    @Test
    public void englishRelabelsSavesAndComesBackOnNextStart() throws Exception {
        // No chip is attached here; the language switch is checked without one.
        start(false);
        act.tvLanguage.performClick();
        assertEquals("英语(English)", picker(0, 1, true).getDisplayedValues()[1]);
        assertEquals(app.getString(R.string.wendu_en), act.wendu.getText().toString());
        assertEquals(app.getString(R.string.app_name_en), act.appName.getText().toString());
        assertEquals(app.getString(R.string.dqwjcdljsb_en), act.tvHint.getText().toString());
        assertEquals(app.getString(R.string.feili_en), act.feili.getText().toString());
        assertEquals(app.getString(R.string.bcjcsj_en), act.tvSave.getText().toString());
        assertEquals(app.getString(R.string.cksj_en), act.tvCksj.getText().toString());
        assertEquals(app.getString(R.string.yuyan_en), act.tvLanguage.getText().toString());
        assertEquals("en", SharePrefUtil.getString(app, "LANGUAGE", ""));
        // A fresh activity opens the wheel at 1, so the "en" stored under LANGUAGE is applied on
        // the next start; cancelling leaves it unchanged.
        start(false);
        act.tvLanguage.performClick();
        picker(1, 1, false);
    }
}
