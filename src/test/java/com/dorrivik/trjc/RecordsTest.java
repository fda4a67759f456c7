/*
 * Exercises the saved-records screen reached from MainActivity. Records are written straight
 * through the DAO, then the SjjlFra fragment inside TitleAct is opened. The list, total count,
 * empty state, pull to refresh, date range filter, clear and xls export are checked. Helpers lay
 * out recycler views at a fixed size so their children can be read, and drive the calendar and
 * dialogs by clicking their views. Export depends on the all-files app-op and two storage
 * permissions, which setUp denies and each export test grants as needed.
 */
package com.dorrivik.trjc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Environment;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrivik.baselibrary.act.TitleAct;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.trjc.data.ContactsInfo;
import com.dorrivik.trjc.greendao.ContactsInfoDao;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.*;
import java.text.SimpleDateFormat;
import java.util.*;

import jxl.Sheet;
import jxl.Workbook;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SensorRig.RecordingUsbManager.class)
public class RecordsTest {
    /**
     * These are the two storage permissions that export asks for, in the order it asks for them.
     */
    static final String[] PERMS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Field prefixes in column order after the time; store writes prefix plus id, so record 3's
     * tem is tem3.
     */
    static final String[] F = {"tem", "hum", "ec", "ph", "n", "p", "k", "fl"};
    final Application app = RuntimeEnvironment.getApplication();
    TitleAct title;

    /**
     * Every test starts agreed, with an sdcard external directory and all-files access refused.
     */
    @Before
    public void setUp() {
        SharePrefUtil.saveBoolean(app, "isAgree", true);
        ShadowEnvironment.addExternalDir("sdcard");
        allFiles(AppOpsManager.MODE_ERRORED);
    }

    /**
     * Sets the manage_external_storage app-op for this package's uid: MODE_ALLOWED grants
     * all-files access and MODE_ERRORED refuses it.
     */
    void allFiles(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage", app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    ContactsInfoDao dao() {
        return ((WCHApplication) app).getDaoSession().getContactsInfoDao();
    }

    /** Stores records as the app's save does: id in store order, readings "tem<id>"..., the given time. */
    void store(String... times) {
        // Ids continue from the current count: with two records stored, the next gets id 3 and
        // readings tem3 to fl3.
        long id = dao().count() + 1;
        for (String t : times) {
            String i = "" + id;
            dao().insertOrReplace(new ContactsInfo(id++, "tem" + i, "hum" + i, "ec" + i, "ph" + i, "n" + i, "p" + i, "k" + i, "fl" + i, t));
        }
    }

    /**
     * A SensorRig is created but no device is attached. The records button starts TitleAct, which
     * is built from the intent MainActivity started, and its first fragment is SjjlFra.
     */
    SjjlFra open() {
        new SensorRig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tvCksj.performClick();
        title = Robolectric.buildActivity(TitleAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        SensorRig.idle();
        return (SjjlFra) title.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * An exact 1080 by 4000 measure and layout lets a RecyclerView place its children without a
     * window, and 4000 pixels is tall enough for every row these tests store.
     */
    static void lay(View v) {
        int e = View.MeasureSpec.EXACTLY;
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, e), View.MeasureSpec.makeMeasureSpec(4000, e));
        v.layout(0, 0, 1080, 4000);
    }

    static List<String> column(SjjlFra fra, int id) {
        lay(fra.recyclerView);
        List<String> out = new ArrayList<>();
        // Children are read in layout order, which follows the adapter order for the rows on
        // screen.
        for (int i = 0; i < fra.recyclerView.getChildCount(); i++) {
            out.add(((TextView) fra.recyclerView.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** A pull past the trigger; Robolectric never ends the spinner's view animation, so its end is delivered here. */
    static void pull(SwipeRefreshLayout v) throws Exception {
        // A down at 10, four moves down to 1000 and an up there, each 20 ms apart, drag far enough
        // to start the refresh.
        float[] ys = {10, 60, 200, 600, 1000, 1000};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, action, 100, ys[i], 0));
        }
        // mCircleView is private in SwipeRefreshLayout and onAnimationEnd is protected in View, so
        // both are reached by reflection.
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        circle.setAccessible(true);
        end.setAccessible(true);
        end.invoke(circle.get(v));
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        SensorRig.idle();
    }

    /**
     * Opens the name dialog from the title bar's right button, types the name and confirms; what
     * follows depends on the permissions.
     */
    void export(String name) {
        title.findViewById(R.id.tvRight).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etName)).setText(name);
        click(input, R.id.tvRight);
    }

    static File xls(String name) {
        // Files go into a folder under external storage, named with the given name plus .xls.
        return new File(Environment.getExternalStorageDirectory(), "土壤检测/" + name + ".xls");
    }

    @Test
    public void listNewestFirstCountAndPullToRefresh() throws Exception {
        store("2024-03-01 08:00:00", "2024-03-02 09:00:00", "2024-03-03 10:00:00");
        SjjlFra fra = open();
        // Rows are listed newest first by time.
        assertEquals(Arrays.asList("2024-03-03 10:00:00", "2024-03-02 09:00:00", "2024-03-01 08:00:00"), column(fra, R.id.tvTime));
        assertEquals("3", fra.tvTotalCount.getText().toString());
        assertEquals(View.GONE, fra.llNoData.getVisibility());
        int[] ids = {R.id.tvTem, R.id.tvHum, R.id.tvEc, R.id.tvPh, R.id.tvN, R.id.tvP, R.id.tvK, R.id.tvFl};
        for (int i = 0; i < ids.length; i++) {
            // The top row is record 3, so every field shows its prefix followed by 3.
            assertEquals(F[i] + 3, column(fra, ids[i]).get(0));
        }

        store("2024-03-04 11:00:00");
        // A record added after opening appears only after the pull, and the spinner is stopped
        // afterwards.
        pull(fra.refreshLayout);
        assertEquals("4", fra.tvTotalCount.getText().toString());
        assertEquals("2024-03-04 11:00:00", column(fra, R.id.tvTime).get(0));
        assertFalse(fra.refreshLayout.isRefreshing());
    }

    @Test
    public void noRecordsShowsEmptyStateAndExportsNothing() {
        SjjlFra fra = open();
        assertEquals(View.VISIBLE, fra.llNoData.getVisibility());
        assertEquals(View.GONE, fra.recyclerView.getVisibility());
        assertEquals("0", fra.tvTotalCount.getText().toString());
        // Even with every permission granted, an export with no records shows a toast and creates
        // no folder.
        allFiles(AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(PERMS);
        title.findViewById(R.id.tvRight).performClick();
        assertEquals(app.getString(R.string.zwsjkbc), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "土壤检测").exists());
    }

    @Test
    public void dateRangeKeepsRowsInsideWithWholeEndDay() {
        // The current month is used so that its days are found in the calendar list.
        String m = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The times sit on both edges of days 2 and 3: one second before day 2, midnight of day 2,
        // midday and the last second of day 3, and one second after day 3.
        store(m + "-01 23:59:59", m + "-02 00:00:00", m + "-03 12:00:00", m + "-03 23:59:59", m + "-04 00:00:01");
        SjjlFra fra = open();
        View root = pickRange(fra, m, "2", "3");
        assertEquals(m + "-02", ((TextView) root.findViewById(R.id.tvStartDate)).getText().toString());
        assertEquals(m + "-03", ((TextView) root.findViewById(R.id.tvEndDate)).getText().toString());
        root.findViewById(R.id.tvConfirm).performClick();
        SensorRig.idle();

        assertEquals(m + "-02~" + m + "-03", fra.tvDate.getText().toString());
        // The range of days 2 and 3 inclusive keeps three rows, newest first. The whole end day
        // counts up to 23:59:59, while day 1 at 23:59:59 and day 4 at 00:00:01 are dropped.
        assertEquals(Arrays.asList(m + "-03 23:59:59", m + "-03 12:00:00", m + "-02 00:00:00"), column(fra, R.id.tvTime));
        assertEquals("3", fra.tvTotalCount.getText().toString());
        // Confirming removes the picker fragment.
        assertTrue(fra.getChildFragmentManager().getFragments().isEmpty());
    }

    /** Opens the date filter and taps the two days of the month; the caller confirms. */
    static View pickRange(SjjlFra fra, String month, String from, String to) {
        fra.tvDate.performClick();
        SensorRig.idle();
        View root = fra.getChildFragmentManager().getFragments().get(0).getView();
        tapDay(root.findViewById(R.id.calendarList), month, from);
        tapDay(root.findViewById(R.id.calendarList), month, to);
        return root;
    }

    /**
     * Finds the month whose first day-grid child reads month, then taps the first child from index
     * 8 onwards whose text is day. The first eight children are never matched, and the test fails
     * if no month or day matches.
     */
    static void tapDay(RecyclerView months, String month, String day) {
        lay(months);
        for (int m = 0; m < months.getChildCount(); m++) {
            RecyclerView days = ((ViewGroup) months.getChildAt(m)).findViewById(R.id.recyclerView);
            if (days.getChildCount() > 0 && month.contentEquals(((TextView) days.getChildAt(0)).getText())) {
                for (int i = 8; i < days.getChildCount(); i++) {
                    if (day.contentEquals(((TextView) days.getChildAt(i)).getText())) {
                        days.getChildAt(i).performClick();
                        SensorRig.idle();
                        return;
                    }
                }
            }
        }
        fail("no day " + month + "-" + day);
    }

    @Test
    public void clearAllOnlyAfterConfirm() {
        String m = new SimpleDateFormat("yyyy-MM").format(new Date());
        store(m + "-01 08:00:00", m + "-02 09:00:00");
        SjjlFra fra = open();
        fra.tvClear.performClick();
        // The left button cancels and keeps both rows; the right one deletes them all.
        click(ShadowDialog.getLatestDialog(), R.id.tvLeft);
        assertEquals(2, dao().count());
        fra.tvClear.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tvRight);
        assertEquals(0, dao().count());
        assertEquals(View.VISIBLE, fra.llNoData.getVisibility());
        assertEquals(View.GONE, fra.recyclerView.getVisibility());
        assertEquals("0", fra.tvTotalCount.getText().toString());
        assertTrue(column(fra, R.id.tvTime).isEmpty());

        // The date filter after a clear finds none of the deleted rows.
        pickRange(fra, m, "1", "2").findViewById(R.id.tvConfirm).performClick();
        SensorRig.idle();
        assertEquals("0", fra.tvTotalCount.getText().toString());
        assertTrue(column(fra, R.id.tvTime).isEmpty());
    }

    @Test
    public void exportWritesHeaderAndRowsInOrder() throws Exception {
        String[] times = {"2024-03-01 08:00:00", "2024-03-02 09:00:00"};
        store(times);
        allFiles(AppOpsManager.MODE_ALLOWED);
        shadowOf(app).grantPermissions(PERMS);
        open();
        // Leading and trailing spaces are dropped, so the file is rec.xls.
        export(" rec ");
        Workbook book = Workbook.getWorkbook(xls("rec"));
        Sheet sheet = book.getSheet(0);
        int[] head = {R.string.jcsj, R.string.wendu, R.string.shidu, R.string.ddl, R.string.sjd, R.string.dan, R.string.lin, R.string.jia, R.string.feili};
        // The sheet holds the header plus two rows.
        assertEquals(3, sheet.getRows());
        for (int c = 0; c < head.length; c++) {
            assertEquals(app.getString(head[c]), sheet.getCell(c, 0).getContents());
            for (int r = 1; r <= 2; r++) {
                // Rows are newest first: row 1 holds times[1] with suffix 2, and row 2 holds
                // times[0] with suffix 1.
                assertEquals(c == 0 ? times[2 - r] : F[c - 1] + (3 - r), sheet.getCell(c, r).getContents());
            }
        }
        book.close();
    }

    @Test
    public void exportNeedsNameAllFilesAccessAndPermissions() {
        store("2024-03-01 08:00:00");
        open();
        // A blank name shows a toast and keeps the dialog open.
        export("  ");
        assertEquals(app.getString(R.string.qsrwjm), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Without all-files access, the app opens the settings screen for it and writes nothing.
        export("a");
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(title).getNextStartedActivity().getAction());
        assertFalse(xls("a").exists());

        allFiles(AppOpsManager.MODE_ALLOWED);
        export("b");
        // With access but no permissions, an explanation dialog comes first, and confirming it
        // requests both permissions.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.xzwjxyccqx), ((TextView) ask.findViewById(R.id.tvHint)).getText().toString());
        click(ask, R.id.tvRight);
        ShadowActivity.PermissionsRequest req = shadowOf(title).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMS), Arrays.asList(req.requestedPermissions));
        assertFalse(xls("b").exists());
        shadowOf(app).grantPermissions(PERMS);
        // The file is written only once the permission result arrives granted.
        title.onRequestPermissionsResult(req.requestCode, PERMS, new int[]{0, 0});
        SensorRig.idle();
        assertTrue(xls("b").exists());
    }
}
