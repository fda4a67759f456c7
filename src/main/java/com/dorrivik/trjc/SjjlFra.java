/*
 * Lists every ContactsInfo record stored through the greenDAO session, and lets the user narrow it
 * to a date range, delete all records, or export the shown rows to an .xls file. queryData loads
 * all rows into both allList (the full set) and listBeans (the list the adapter draws). The date
 * dialog rebuilds listBeans from allList, so filtering never touches the database. Export starts
 * from the title bar's right action: a name dialog sets fileName, storage access is checked, and
 * requiresPermission writes listBeans through ExcelUtil.
 */
package com.dorrivik.trjc;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dorrivik.baselibrary.actlink.NaviRightListener;
import com.dorrivik.baselibrary.dialog.NormalDialog;
import com.dorrivik.baselibrary.fragment.TitleFragment;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.baselibrary.utils.TimeUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.baselibrary.widget.SpacingItemDecoration;
import com.dorrivik.trjc.adapter.JcjlAdapter;
import com.dorrivik.trjc.data.ContactsInfo;
import com.dorrivik.trjc.ui.InputNumDialog;
import com.dorrivik.trjc.ui.SelectCalanderDialogFra;
import com.dorrivik.trjc.utils.ExcelUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SjjlFra extends TitleFragment implements NaviRightListener {

    Unbinder unbinder;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.tvClear)
    TextView tvClear;

    /**
     * Built around the listBeans instance, so listBeans must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    JcjlAdapter adapter;
    /**
     * Rows currently shown and exported; after a date filter this is a subset of allList.
     */
    List<ContactsInfo> listBeans;
    /**
     * Full result of the last queryData, kept as the source for every date filter.
     */
    List<ContactsInfo> allList;
    /**
     * Default export name is the millisecond time when the fragment was created; onRightClicked
     * replaces it with the user's input.
     */
    private String fileName = "" + System.currentTimeMillis();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_sjjl, container, false);
        // Binding must happen before initView, which uses the injected views at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        act.titleTv.setText(getString(R.string.sjjl));

        listBeans = new ArrayList<>();
        allList = new ArrayList<>();

        llNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        adapter = new JcjlAdapter(listBeans);
        // A one-column vertical staggered grid lays rows out as a plain list; the decoration adds
        // 10 dp of spacing converted to pixels.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(1, AppUtil.dip2px(mContext, 10), true);
        recyclerView.addItemDecoration(spacingItemDecoration);
        recyclerView.setAdapter(adapter);

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectCalanderDialogFra().setOnDialogCalendarListener(new SelectCalanderDialogFra.OnDialogCalendarListener() {
                    @Override
                    public void OnDialogCalendarListener(String startString, String endString) {
                        try {
                            // Rebuilt from allList each time, so a new range applies to all
                            // records, not to the previous filter's result.
                            listBeans.clear();

                            tvDate.setText(startString + "~" + endString);
                            //筛选
                            for (int i = 0; i < allList.size(); i++) {
                                // A ParseException from any stamp skips the rest of this handler,
                                // including the count and adapter refresh.
                                long jcStamp = Long.parseLong(TimeUtil.dateToStamp(allList.get(i).getJcTime()));
                                long start = Long.parseLong(TimeUtil.dateToStamp(startString, "yyyy-MM-dd"));
                                // Adding 86,400,000 ms (one day) makes the end date count in full:
                                // for end date D, records up to midnight after D pass the check.
                                long end = Long.parseLong(TimeUtil.dateToStamp(endString, "yyyy-MM-dd")) + 24 * 60 * 60 * 1000;

                                //时间戳区间
                                if (jcStamp >= start && jcStamp <= end) {
                                    listBeans.add(allList.get(i));
                                }

                            }

                            // Swaps the list for the empty-state view when no record falls in the
                            // range.
                            if (ListUtil.isEmpty(listBeans)) {
                                llNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            tvTotalCount.setText("" + listBeans.size());

                            adapter.notifyDataSetChanged();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }).show(getChildFragmentManager(), "");
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog; only the right button deletes, the left handler does
                // nothing.
                new NormalDialog(mContext, getString(R.string.qcsysj) + "?", getString(R.string.queren), getString(R.string.quxiao), true)
                        .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                            @Override
                            public void OnLeftClick() {

                            }

                            @Override
                            public void OnRightClick() {
                                try {
                                    // Any exception from the delete is swallowed; if the database
                                    // call throws, the lists and views keep their old rows.
                                    deleteAllRecords();
                                } catch (Exception e) {
                                }
                            }
                        }).show();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads everything from the database and so drops any active
                // date filter, while tvDate keeps its text.
                queryData();
            }
        });

        // Initial load; any exception it throws is ignored here.
        try {
            queryData();
        } catch (Exception e) {

        }
    }

    private void queryData() {
        // Loads every row, then reverses them, so the list shows rows in the opposite of loadAll's
        // order.
        List<ContactsInfo> mList = ((WCHApplication) act.getApplication()).getDaoSession().getContactsInfoDao().loadAll();
        Collections.reverse(mList);
        Log.e("info--", new Gson().toJson(mList));

        listBeans.clear();
        listBeans.addAll(mList);

        allList.clear();
        allList.addAll(mList);

        adapter.notifyDataSetChanged();

        // Stops the pull-to-refresh indicator started by onRefresh.
        refreshLayout.finishRefresh();

        tvTotalCount.setText("" + mList.size());

        if (ListUtil.isEmpty(listBeans)) {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes every stored row and empties both lists, so filters and export have nothing to work
     * on until the next queryData.
     */
    private void deleteAllRecords() {
        ((WCHApplication) act.getApplication()).getDaoSession().getContactsInfoDao().deleteAll();

        listBeans.clear();
        allList.clear();
        adapter.notifyDataSetChanged();

        llNoData.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        tvTotalCount.setText("" + listBeans.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs the export when both storage permissions are held, writing fileName plus ".xls" into a
     * fixed folder under the external storage root, created if missing. Otherwise it offers to
     * request them with code 1005, which brings the flow back here after a grant.
     */
    @AfterPermissionGranted(1005)
    private void requiresPermission() {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

        if (EasyPermissions.hasPermissions(mContext, permissions)) {
            String path = Environment.getExternalStorageDirectory().getPath() + "/土壤检测/";

            File fileDir = new File(path);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            String fileNameSuffix = fileName + ".xls";

            // Nine column titles and the app name as sheet name go to initExcel before any rows
            // are written.
            String[] title = {getString(R.string.jcsj), getString(R.string.wendu), getString(R.string.shidu),  getString(R.string.ddl), getString(R.string.sjd), getString(R.string.dan), getString(R.string.lin), getString(R.string.jia), getString(R.string.feili)};
            String sheetName = getResources().getString(R.string.app_name);

            String filePath = path + fileNameSuffix;//保存为excel

            ExcelUtil.initExcel(filePath, sheetName, title);
            // Writes listBeans, so an active date filter limits the file to the filtered rows.
            ExcelUtil.writeObjListToExcel(mContext, listBeans, filePath);
        } else {
            new NormalDialog(mContext, getString(R.string.xzwjxyccqx), getString(R.string.shenqing), getString(R.string.quxiao), true)
                    .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            // The fixed text is the rationale EasyPermissions shows; code 1005
                            // ties the result back to requiresPermission.
                            EasyPermissions.requestPermissions(SjjlFra.this,
                                    "下载文件和存储权限，是否请求权限？", 1005, permissions);
                        }
                    }).show();
        }


    }

    @Override
    public void onRightClicked(View v) {
        // Exporting needs at least one shown row; otherwise only a toast appears.
        if (ListUtil.isNoEmpty(listBeans)) {
            new InputNumDialog(mContext, new InputNumDialog.OnInputListener() {
                @Override
                public void onInput(String name) {
                    fileName = name;

                    // On Android 11 (API 30) and later, all-files access is required; without it
                    // the settings screen opens and no file is written until the user tries again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            requiresPermission();
                        } else {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(intent);
                        }
                    } else {
                        requiresPermission();
                    }
                }
            }).show();
        } else {
            ToastUtil.show(getString(R.string.zwsjkbc));
        }
    }

    @Override
    public String getTitleName() {
        return "数据记录";
    }

    @Override
    public int rightText() {
        // Label resource for the right action handled by onRightClicked.
        return R.string.dcsj;
    }
}
