/*
 * Tests the smaller pieces one at a time inside a plain BaseFragAct. These are the contacts table
 * through ContactsDatabase (read back by raw SQL), the device picker dialog and its survival
 * across recreation, and the request built by ApiService. The image grid adapter with NormalDialog
 * and the inflation of every generated view binding are also covered. setUp gives each test a
 * fresh activity that serves as context and fragment host.
 */
package com.dorrivik.trjc;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.baselibrary.R;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.adapter.UpLoadImageAdapter;
import com.dorrivik.baselibrary.dialog.NormalDialog;
import com.dorrivik.baselibrary.download.ApiService;
import com.dorrivik.trjc.data.ContactsDatabase;
import com.dorrivik.trjc.data.ContactsInfo;
import com.dorrivik.trjc.data.DatabaseHelper;
import com.dorrivik.trjc.ui.DeviceListDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * recreate replaces the activity, so the deviceListDialog test reassigns act from the
     * controller.
     */
    ActivityController<BaseFragAct> controller;
    BaseFragAct act;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(BaseFragAct.class).setup();
        act = controller.get();
    }

    /**
     * cid is null so the database assigns it; only tem and time vary, and the other readings are
     * fixed letters.
     */
    static ContactsInfo info(String tem, String time) {
        return new ContactsInfo(null, tem, "h", "e", "ph", "n", "p", "k", "fl", time);
    }

    /**
     * Reads the table directly rather than through ContactsDatabase, so the methods under test are
     * checked against the stored rows.
     */
    String table() {
        StringBuilder s = new StringBuilder();
        // Each row is cid, tem, k and jcTime run together and ended by a semicolon: cid 1, tem 20,
        // k "k" and time t1 give "120kt1;". Try-with-resources closes the cursor and the helper.
        try (DatabaseHelper h = new DatabaseHelper(act); Cursor c = h.getReadableDatabase()
                .rawQuery("select cid, tem, k, jcTime from contacts_table order by cid", null)) {
            while (c.moveToNext()) s.append(c.getLong(0)).append(c.getString(1)).append(c.getString(2)).append(c.getString(3)).append(';');
        }
        return s.toString();
    }

    @Test
    public void contactsDatabase() {
        ContactsDatabase db = new ContactsDatabase(act);
        db.insert(info("20", "t1"));
        db.insert(info("21", "t2"));
        assertEquals("120kt1;221kt2;", table());
        // An empty clause returns every row, here in insert order.
        List<ContactsInfo> all = db.query("");
        assertEquals(2, all.size());
        ContactsInfo second = all.get(1);
        assertEquals(Long.valueOf(2), second.getCid());
        assertEquals(Arrays.asList("21", "h", "e", "ph", "n", "p", "k", "fl", "t2"), Arrays.asList(second.getTem(), second.getHum(),
                second.getEc(), second.getPh(), second.getN(), second.getP(), second.getK(), second.getFl(), second.getJcTime()));
        // Clauses are passed with a leading space and their own where; queryContactsInfo gives
        // null when no row matches.
        assertEquals("t1", db.queryContactsInfo(" where cid=1").getJcTime());
        assertNull(db.queryContactsInfo(" where cid=9"));
        assertTrue(db.query(" where tem='99'").isEmpty());
        // queryCount returns 0, not an error, when nothing matches.
        assertEquals(1, db.queryCount(" where tem='21'"));
        assertEquals(0, db.queryCount(" where tem='99'"));
        db.delete(" where cid=1");
        assertEquals("221kt2;", table());
        // reset with null leaves the table as it was.
        db.reset(null);
        assertEquals("221kt2;", table());
        // reset with a list replaces all rows, and the new ids continue at 3 instead of starting
        // over.
        db.reset(Arrays.asList(info("30", "t3"), info("31", "t4")));
        assertEquals("330kt3;431kt4;", table());
        assertEquals(2, db.queryCount(""));
        ContactsInfo changed = info("32", "t5");
        changed.setCid(4L);
        // update matches on cid, so only row 4 takes the new tem and time.
        db.update(changed);
        assertEquals("330kt3;432kt5;", table());
        db.destroy();
    }

    /**
     * Builds a device with the given path and product id, a fixed vendor id, no configurations and
     * a stub that reports the serial.
     */
    static UsbDevice usb(String name, int pid) {
        return new UsbDevice.Builder(name, 0x1A86, pid, 0xFF, 0, 0, "WCH", "USB Serial", "2.64",
                new UsbConfiguration[0], "0001", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
    }

    /**
     * Shows the picker with two devices whose product ids differ, and each pick is appended to
     * picked. idle lets the fragment transaction finish before the dialog is checked.
     */
    DeviceListDialog showDevices(List<UsbDevice> picked) {
        DeviceListDialog d = DeviceListDialog.newInstance(new ArrayList<>(Arrays.asList(
                usb("/dev/bus/usb/001/002", 0x7523), usb("/dev/bus/usb/001/003", 0x5523))));
        d.setOnClickListener(picked::add);
        d.show(act.getSupportFragmentManager(), "devices");
        SensorRig.idle();
        assertTrue(d.getDialog().isShowing());
        return d;
    }

    @Test
    public void deviceListDialog() {
        List<UsbDevice> picked = new ArrayList<>();
        DeviceListDialog d = showDevices(picked);
        RecyclerView list = d.getDialog().findViewById(com.dorrivik.trjc.R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("/dev/bus/usb/001/003", ((TextView) row.findViewById(com.dorrivik.trjc.R.id.name)).getText().toString());
        // The second line shows the vendor and product ids in upper-case hex.
        assertEquals("VID: 1A86  PID: 5523", ((TextView) row.findViewById(com.dorrivik.trjc.R.id.type)).getText().toString());
        // A tap delivers that device once and dismisses the dialog, so its tag is gone.
        row.performClick();
        SensorRig.idle();
        assertEquals(1, picked.size());
        assertEquals("/dev/bus/usb/001/003", picked.get(0).getDeviceName());
        assertNull(act.getSupportFragmentManager().findFragmentByTag("devices"));

        d = showDevices(picked);
        // Cancel dismisses without delivering a device, so picked still holds one entry.
        d.getDialog().findViewById(com.dorrivik.trjc.R.id.cancel).performClick();
        SensorRig.idle();
        assertEquals(1, picked.size());
        assertNull(act.getSupportFragmentManager().findFragmentByTag("devices"));

        // Rotated while shown: the system recreates the dialog with the same devices.
        showDevices(picked);
        act = controller.recreate().get();
        SensorRig.idle();
        // After recreation the dialog is found again by its tag and still lists both devices.
        d = (DeviceListDialog) act.getSupportFragmentManager().findFragmentByTag("devices");
        assertEquals(2, ((RecyclerView) d.getDialog().findViewById(com.dorrivik.trjc.R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void apiServiceSendsTheBodyOfExecuteGet2() throws Exception {
        ApiService api = new Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService.class);
        // request() builds the HTTP request without sending it, and the body passed in is what the
        // request carries.
        Request request = api.executeGet2("q", RequestBody.create(MediaType.parse("text/plain"), "body")).request();
        assertEquals("http://localhost/q", request.url().toString());
        // The text "body" is four bytes.
        assertEquals(4, request.body().contentLength());
    }

    @Test
    public void upLoadImageAdapterAndNormalDialog() {
        List<String> paths = new ArrayList<>(Arrays.asList("/sdcard/a.jpg"));
        int[] adds = {0};
        // The list is shared with the adapter, which changes it directly on delete.
        UpLoadImageAdapter adapter = new UpLoadImageAdapter(act, paths, 2);
        adapter.setOnItemClickListener(new UpLoadImageAdapter.OnItemClickListener() {
            public void OnAddClick() { adds[0]++; }
            public void OnDeleteClick(int position) { }
        });
        RecyclerView rv = new RecyclerView(act);
        rv.setLayoutManager(new GridLayoutManager(act, 3));
        rv.setAdapter(adapter);
        act.setContentView(rv);
        SensorRig.idle();
        // One image plus the add tile makes two children.
        assertEquals(2, rv.getChildCount());
        View add = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, add.findViewById(R.id.ivDelete).getVisibility());
        assertNotNull(((android.widget.ImageView) add.findViewById(R.id.ivImage)).getDrawable());
        add.findViewById(R.id.ivImage).performClick();
        // A tap on the image at position 0 must not count as an add, so the count stays at one.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage).performClick();
        assertEquals(1, adds[0]);

        paths.add("/sdcard/b.mp4");
        adapter.notifyDataSetChanged();
        SensorRig.idle();
        // With two paths the count stays at 2, since no add tile follows.
        assertEquals(2, adapter.getItemCount());
        View video = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, video.findViewById(R.id.ivVideo).getVisibility());
        // Delete on the first item removes its path from the shared list, and the add tile comes
        // back in its place.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        SensorRig.idle();
        assertEquals(Arrays.asList("/sdcard/b.mp4"), paths);
        assertEquals(2, rv.getChildCount());

        // An empty left text hides the left button; a non-empty one shows it with that text.
        NormalDialog oneButton = new NormalDialog(act, "hint", "ok", "", true);
        assertEquals(View.GONE, oneButton.findViewById(R.id.tvLeft).getVisibility());
        NormalDialog twoButtons = new NormalDialog(act, "hint", "ok", "no", true);
        TextView left = twoButtons.findViewById(R.id.tvLeft);
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals("no", left.getText().toString());
    }

    @Test
    public void everyBindingInflates() throws Exception {
        // The binding classes are found as files in a classpath directory, so this needs them on
        // disk rather than inside a jar.
        File dir = new File(getClass().getClassLoader().getResource("com/dorrivik/trjc/databinding").toURI());
        String[] names = dir.list((d, n) -> n.endsWith("Binding.class"));
        // At least 18 bindings must be found, so a wrong directory fails instead of passing with
        // none.
        assertTrue(names.length >= 18);
        LayoutInflater inflater = LayoutInflater.from(act);
        for (String n : names) {
            Class<?> c = Class.forName("com.dorrivik.trjc.databinding." + n.replace(".class", ""));
            // Each binding is inflated through its static inflate(LayoutInflater), and every
            // public field, one per view with an id, must be non-null.
            ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(n, b.getRoot());
            for (java.lang.reflect.Field f : c.getFields()) {
                assertNotNull(n + "." + f.getName(), f.get(b));
            }
        }
    }
}
