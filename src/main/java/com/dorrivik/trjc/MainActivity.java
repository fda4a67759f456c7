/*
 * Reads soil readings from a USB serial adapter through WCHUARTManager, shows them, and saves them
 * to a local database at an interval the user chooses. At start the activity enumerates USB
 * devices and opens the first one at 9600 baud with data and modem-status callbacks, and a Handler
 * tick sends a request string once per INTERVAL ms on a single-thread executor. Received bytes
 * collect in a shared StringBuffer until a chunk holding a closing brace arrives; the buffer is
 * then parsed as JSON, each field is normalized and shown, and every saveTime-th frame is stored
 * while saving is on. A detach clears the chosen device so the next tick enumerates again, and a
 * failed write reopens the device. Dialogs set the save interval and the display language, which
 * is stored and applied to the screen's labels.
 */
package com.dorrivik.trjc;

import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wch.uartlib.WCHUARTManager;
import cn.wch.uartlib.callback.IDataCallback;
import cn.wch.uartlib.callback.IModemStatus;
import cn.wch.uartlib.callback.IUsbStateChange;
import cn.wch.uartlib.chipImpl.SerialErrorType;
import cn.wch.uartlib.exception.ChipException;
import cn.wch.uartlib.exception.NoPermissionException;
import cn.wch.uartlib.exception.UartLibException;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.baselibrary.AppConsts;
import com.dorrivik.baselibrary.act.BaseFragAct;
import com.dorrivik.baselibrary.biz.ActivitySwitcher;
import com.dorrivik.baselibrary.dialog.NormalDialog;
import com.dorrivik.baselibrary.utils.SharePrefUtil;
import com.dorrivik.baselibrary.utils.TimeUtil;
import com.dorrivik.baselibrary.utils.ToastUtil;
import com.dorrivik.trjc.data.ContactsInfo;
import com.dorrivik.trjc.entity.DataBeanNew;
import com.dorrivik.trjc.entity.SerialBaudBean;
import com.dorrivik.trjc.ui.AgreementDialog;
import com.dorrivik.trjc.ui.SingleSelectDialogFra;
import com.dorrivik.trjc.utils.LanguageUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Acts as its own click listener for the save, record-list, language and settings controls; the
 * USB, parsing and saving state all lives in fields of this activity, and the data callback and
 * the write executor hand their view work back to the main thread.
 */
public class MainActivity extends BaseFragAct implements View.OnClickListener {

    /**
     * The views bound from here through tvFl show values from the latest parsed frame; tvShow
     * shows the raw or re-serialized frame text.
     */
    @BindView(R.id.tvTem)
    TextView tvTem;
    @BindView(R.id.tvHum)
    TextView tvHum;
    @BindView(R.id.tvEc)
    TextView tvEc;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvShow)
    TextView tvShow;
    @BindView(R.id.tvPh)
    TextView tvPh;
    @BindView(R.id.tvN)
    TextView tvN;
    @BindView(R.id.tvP)
    TextView tvP;
    @BindView(R.id.tvK)
    TextView tvK;
    @BindView(R.id.tvFl)
    TextView tvFl;
    /**
     * The views bound from here down to feili, plus tvHint, tvSave, tvCksj and tvLanguage, have
     * their text replaced by changeLanguage; they carry no readings.
     */
    @BindView(R.id.app_name)
    TextView appName;
    @BindView(R.id.wendu)
    TextView wendu;
    @BindView(R.id.shidu)
    TextView shidu;
    @BindView(R.id.ddl)
    TextView ddl;
    @BindView(R.id.sjd)
    TextView sjd;
    @BindView(R.id.dan)
    TextView dan;
    @BindView(R.id.lin)
    TextView lin;
    @BindView(R.id.jia)
    TextView jia;
    @BindView(R.id.feili)
    TextView feili;
    @BindView(R.id.tvCksj)
    TextView tvCksj;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;


    /**
     * Used for the first tick posted in initView and for every repost in runnable, so it sets the
     * request rate; nothing in this class reassigns it.
     */
    private static int INTERVAL = 1000; // 发送间隔时间，单位：ms
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.tvYszc)
    TextView tvYszc;

    /**
     * Read from preferences once in onCreate, only to decide whether the agreement dialog is
     * shown; accepting writes the preference but does not update this field.
     */
    private boolean isAgree;
    protected ImmersionBar mImmersionBar;
    /**
     * Device chosen by enumDevice; null until one is found and again after a detach, which makes
     * send enumerate instead of writing.
     */
    UsbDevice usbDevice;
    /**
     * Set once a device has been picked; it stays set after a detach clears usbDevice.
     */
    private boolean devicePicked;

    /**
     * Language code such as "zh" or "en"; loaded from the LANGUAGE preference, empty when nothing
     * is stored, and replaced when the user picks a language.
     */
    String language;

    /**
     * Entries are positional: row i must match case i of the code mapping in the language dialog
     * and in initView, or the dialog would preselect and apply the wrong language.
     */
    private List<String> languageList = new ArrayList<>();
    /**
     * Holds "10s" through "180s", 171 entries, so a row index turns into seconds by adding 10.
     */
    private List<String> timeList = new ArrayList<>();

    /**
     * Preselected row of the language dialog; stays 0 when the stored code is empty or matches no
     * case.
     */
    private int languageIndex = 0;
    /**
     * Preselected row of both interval pickers, the one reached from the save button and the one
     * from the settings icon.
     */
    private int timeIndex = 0;

    /**
     * Number of parsed frames between saved records, not a time; it is set to row + 10, so for any
     * row of timeList it lies between 10 and 180, which keeps the modulo in the data callback away
     * from zero.
     */
    private int saveTime = 10;
    /**
     * Counts parsed frames; reset to 0 whenever an interval is picked, so the first save comes
     * after a full saveTime frames.
     */
    private int currentTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);

        // initView already enumerates devices and posts the first polling tick; the lists filled
        // below are read only when a dialog opens, so filling them afterwards is enough.
        initView();

        languageList.add("中文(Chinese)");
        languageList.add("英语(English)");
        languageList.add("日语(Japanese)");
        languageList.add("韩语(Korean)");
        languageList.add("西班牙语(Spanish)");
        languageList.add("德语(German)");
        languageList.add("法语(French)");
        languageList.add("俄语(Russian)");

        // The bounds give 10 to 180 inclusive; row p stands for p + 10 seconds, e.g. row 0 is 10s
        // and row 170 is 180s.
        for (int i = 10; i < 181; i++) {
            timeList.add(i + "s");
        }

        if (!UsbFeatureSupported()) {// 判断系统是否支持USB HOST
            ToastUtil.show("系统不支持USB Host功能");
            System.exit(0);
            return;
        }

        // A missing uid preference leaves the static AppConsts.userId as an empty string.
        isAgree = SharePrefUtil.getBoolean(mContext, "isAgree", false);
        AppConsts.userId = SharePrefUtil.getString(MainActivity.this, "uid", "");

        // Accepting stores the agreement so later launches skip the dialog; declining ends the
        // whole process through System.exit.
        AgreementDialog agreementDialog = new AgreementDialog(mContext, new AgreementDialog.onRightClickListener() {
            @Override
            public void onRightClickListener() {
                SharePrefUtil.saveBoolean(mContext, "isAgree", true);
            }

            @Override
            public void onLeftClickListener() {
                System.exit(0);
            }
        });

        if (!isAgree) {
            agreementDialog.show();
        }

        // The privacy text opens XyFra through ActivitySwitcher with an empty argument bundle.
        tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(MainActivity.this, XyFra.class,new Bundle());
            }
        });
        // Registered after the first enumeration in initView, so later plug and unplug events keep
        // usbDevice in step with the hardware.
        monitorUSBState();

    }

    /**
     * Wires the click handlers, makes the status bar transparent, turns the stored language code
     * into a dialog row, opens the first available device and starts the polling loop.
     */
    private void initView() {
        tvSave.setOnClickListener(this);
        tvCksj.setOnClickListener(this);
        tvLanguage.setOnClickListener(this);
        ivSet.setOnClickListener(this);

        mImmersionBar = ImmersionBar.with(this); // 初始化沉浸式状态栏
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        // The stored code only sets languageIndex here; the labels are not rewritten through
        // changeLanguage at this point.
        language = SharePrefUtil.getString(mContext, "LANGUAGE", "");

        // 与语言选择列表的顺序一致
        switch (language) {
            case "zh":
                languageIndex = 0;
                break;
            case "en":
                languageIndex = 1;
                break;
            case "ja":
                languageIndex = 2;
                break;
            case "ko":
                languageIndex = 3;
                break;
            case "es":
                languageIndex = 4;
                break;
            case "de":
                languageIndex = 5;
                break;
            case "fr":
                languageIndex = 6;
                break;
            case "ru":
                languageIndex = 7;
                break;
        }

        // Enumerating before the first tick lets the first send find an open device; if none is
        // attached, send keeps calling enumDevice on every tick until one appears.
        enumDevice();
        handler.postDelayed(runnable, INTERVAL); // 每隔1s执行
    }

    /**
     * Registers the single plug-state listener with the library; detach and attach are handled,
     * while the permission result is ignored.
     */
    private void monitorUSBState() {
        // 监听USB设备的插拔
        WCHUARTManager.getInstance().setUsbStateListener(new IUsbStateChange() {
            @Override
            public void usbDeviceDetach(UsbDevice device) {
                removeReadDataDevice(device);
                // The fields and views are changed through runOnUiThread, where send reads
                // usbDevice, so the next tick sees null and enumerates again; tvHint is made
                // visible again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (usbDevice != null) {
                            usbDevice = null;
                        }
                        tvHint.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void usbDeviceAttach(UsbDevice device) {
                // A newly attached device is enumerated and opened at once; enumDevice takes the
                // first device in the list, which need not be the one just attached.
                enumDevice();

            }

            @Override
            public void usbDevicePermission(UsbDevice device, boolean res) {

            }
        });
    }

    /**
     * Passes baud, data bits, stop bits, parity and flow control from bean for one serial port;
     * any exception is logged and reported as false, and open ignores the result.
     */
    boolean setSerialParameter(UsbDevice usbDevice, int serialNumber, SerialBaudBean bean) {
        try {
            return WCHUARTManager.getInstance().setSerialParameter(usbDevice, serialNumber, bean.getBaud(),
                bean.getData(), bean.getStop(), bean.getParity(), bean.isFlow());
        } catch (Exception e) {
            LogUtil.d(e.getMessage());
            return false;
        }
    }

    /**
     * Selects the first enumerated device and opens it. An empty list returns without touching
     * usbDevice, so a null device stays null and an earlier pick is kept; exceptions are only
     * logged.
     */
    void enumDevice() {
        try {
            ArrayList<UsbDevice> deviceList = WCHUARTManager.getInstance().enumDevice();
            if (deviceList.size() == 0) {
                return;
            }
            usbDevice = deviceList.get(0);
            // Set before open runs, so devicePicked is true even when the open attempt then fails.
            devicePicked = true;

            open(usbDevice);

        } catch (Exception e) {
            LogUtil.d(e.getMessage());
        }
    }

    /**
     * Opens the device, sets port 0 to 9600 baud, 8 data bits and 1 stop bit, and registers the
     * modem-status and data callbacks; reached from enumDevice and again from send after a failed
     * write.
     */
    void open(UsbDevice usbDevice) {
        // A device the library already reports as connected hides the hint before the open
        // attempt, so the hint stays hidden even if openDevice then returns false.
        if (WCHUARTManager.getInstance().isConnected(usbDevice)) {
            tvHint.setVisibility(View.GONE);
        }
        try {

            boolean opened = WCHUARTManager.getInstance().openDevice(usbDevice);
            if (!opened) {
                ToastUtil.show("打开失败");
            } else {
                // Parity and flow control are not set here, so they keep whatever SerialBaudBean
                // starts with.
                SerialBaudBean bean = new SerialBaudBean();
                bean.setBaud(9600);
                bean.setData(8);
                bean.setStop(1);
                setSerialParameter(usbDevice, 0, bean);
                // Both callbacks are registered on every successful open, including each reopen
                // that follows a failed write.
                registerModemStatusCallback(usbDevice);
                registerDataCallback(usbDevice);
                tvHint.setVisibility(View.GONE);
            }

        } catch (ChipException e) {
            LogUtil.d(e.getMessage());
        } catch (NoPermissionException e) {
            // Without permission, the system permission prompt is requested; open does not retry
            // by itself, but usbDevice is already set, so the next failed write in send calls open
            // again.
            ToastUtil.show("没有权限打开该设备");
            requestPermission(usbDevice);
        } catch (UartLibException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前使用的串口号
     */
    int mSerialNumber;

    /**
     * Asks the package manager for the USB host system feature; onCreate ends the process when
     * this is false.
     */
    public boolean UsbFeatureSupported() {
        boolean hasUsbHostFeature = getPackageManager()
            .hasSystemFeature(PackageManager.FEATURE_USB_HOST);
        return hasUsbHostFeature;
    }

    /**
     * Disconnects every enumerated device that the library reports as connected, not only
     * usbDevice; an exception stops the loop and is printed.
     */
    void closeAll() {
        try {
            ArrayList<UsbDevice> deviceList = WCHUARTManager.getInstance().enumDevice();
            for (UsbDevice usbDevice : deviceList) {
                if (WCHUARTManager.getInstance().isConnected(usbDevice)) {
                    WCHUARTManager.getInstance().disconnect(usbDevice);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Devices are disconnected before the tick is removed and the executor is shut down; the
        // library itself is closed last, after these steps.
        closeAll();
        // With the callbacks removed no new tick runs, so no new write is submitted; shutdown lets
        // an already queued write finish but rejects any later submit.
        handler.removeCallbacks(runnable);
        writeExecutor.shutdown();

        try {
            if (devicePicked) {
                // Closes the library only if a device was ever picked, even one detached since.
                WCHUARTManager.getInstance().close(this);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * True while recording; changed only through the save button's dialogs, and read by the data
     * callback to decide on saving and by changeLanguage to choose the button label.
     */
    private boolean isSaving = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvSave:
                // Saving can be neither started nor stopped while no device is selected; the tap
                // is ignored.
                if (usbDevice == null) {
                    return;
                }
                if (!isSaving) {
                    // Starting takes two steps, confirm and then pick an interval; isSaving turns
                    // true only when a row is picked, so closing the picker leaves saving off.
                    NormalDialog normalDialog = new NormalDialog(this, getString(R.string.qrksbcsjm), getString(R.string.ksbc), getString(R.string.cancle), false);
                    normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            new SingleSelectDialogFra().setData(timeList, getString(R.string.sjsz), new SingleSelectDialogFra.OnItemClick() {
                                @Override
                                public void onItemClick(int position) {
                                    currentTime = 0;
                                    timeIndex = position;
                                    // Example: row 20 gives saveTime 30, so frames 30, 60, 90 and
                                    // so on are saved after this pick.
                                    saveTime = position + 10;
                                    isSaving = true;
                                    // The button text comes from the plain jsbc resource here;
                                    // changeLanguage later picks the language-suffixed variant.
                                    tvSave.setText(getResources().getString(R.string.jsbc));
                                }
                            }, timeIndex).show(getSupportFragmentManager(), "SingleSelectDialogFra");
                        }
                    }).show();
                } else {
                    // Stopping needs only a confirmation; currentTime is not reset here but is
                    // reset when the next interval is picked.
                    NormalDialog normalDialog = new NormalDialog(this, getString(R.string.qrjsbcsjm), getString(R.string.jsbc), getString(R.string.jxbc), false);
                    normalDialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                        @Override
                        public void OnLeftClick() {

                        }

                        @Override
                        public void OnRightClick() {
                            isSaving = false;
                            tvSave.setText(getResources().getString(R.string.bcjcsj));
                        }
                    }).show();
                }

                break;

            case R.id.tvCksj:
                // Opens SjjlFra without arguments.
                ActivitySwitcher.startFragment(this, SjjlFra.class);
                break;

            case R.id.ivSet:
                // The settings icon changes the interval and restarts the frame count without
                // turning saving on or off.
                new SingleSelectDialogFra().setData(timeList, getString(R.string.sjsz), new SingleSelectDialogFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        currentTime = 0;
                        timeIndex = position;
                        saveTime = position + 10;
                    }
                }, timeIndex).show(getSupportFragmentManager(), "SingleSelectDialogFra");
                break;

            case R.id.tvLanguage:
                // The row-to-code mapping below mirrors initView in the other direction; a row
                // outside 0 to 7 leaves language at its previous value.
                new SingleSelectDialogFra().setData(languageList, getString(R.string.yuyan), new SingleSelectDialogFra.OnItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        languageIndex = position;

                        switch (position) {
                            case 0:
                                language = "zh";
                                break;
                            case 1:
                                language = "en";
                                break;
                            case 2:
                                language = "ja";
                                break;
                            case 3:
                                language = "ko";
                                break;
                            case 4:
                                language = "es";
                                break;
                            case 5:
                                language = "de";
                                break;
                            case 6:
                                language = "fr";
                                break;
                            case 7:
                                language = "ru";
                                break;
                        }

                        // Applies and stores the code, then rewrites the visible labels at once.
                        changeLanguage(language);
                    }
                }, languageIndex).show(getSupportFragmentManager(), "SingleSelectDialogFra");
                break;
        }
    }

    /**
     * Switches the app locale through LanguageUtil, stores the code under the same LANGUAGE key
     * that initView reads, then sets each label from its language-suffixed string resource, since
     * the views already on screen are not recreated here.
     */
    private void changeLanguage(String language) {

        LanguageUtil.changeAppLanguage(mContext, language);
        SharePrefUtil.saveString(mContext, "LANGUAGE", language);

        switch (language) {

            case "en":
                appName.setText(getString(R.string.app_name_en));
                tvHint.setText(getString(R.string.dqwjcdljsb_en));
                wendu.setText(getString(R.string.wendu_en));
                shidu.setText(getString(R.string.shidu_en));
                ddl.setText(getString(R.string.ddl_en));
                sjd.setText(getString(R.string.sjd_en));
                dan.setText(getString(R.string.dan_en));
                lin.setText(getString(R.string.lin_en));
                jia.setText(getString(R.string.jia_en));
                feili.setText(getString(R.string.feili_en));
                // The save button label follows isSaving, so the current saving state stays
                // visible after a language change.
                if (isSaving) {
                    tvSave.setText(getResources().getString(R.string.jsbc_en));
                } else {
                    tvSave.setText(getString(R.string.bcjcsj_en));
                }
                tvCksj.setText(getString(R.string.cksj_en));

                tvLanguage.setText(getString(R.string.yuyan_en));

                break;
            case "es":
                appName.setText(getString(R.string.app_name_es));
                tvHint.setText(getString(R.string.dqwjcdljsb_es));
                wendu.setText(getString(R.string.wendu_es));
                shidu.setText(getString(R.string.shidu_es));
                ddl.setText(getString(R.string.ddl_es));
                sjd.setText(getString(R.string.sjd_es));
                dan.setText(getString(R.string.dan_es));
                lin.setText(getString(R.string.lin_es));
                jia.setText(getString(R.string.jia_es));
                feili.setText(getString(R.string.feili_es));
                if (isSaving) {
                    tvSave.setText(getResources().getString(R.string.jsbc_es));
                } else {
                    tvSave.setText(getString(R.string.bcjcsj_es));
                }
                tvCksj.setText(getString(R.string.cksj_es));

                tvLanguage.setText(getString(R.string.yuyan_es));

                break;
            case "de":
                appName.setText(getString(R.string.app_name_de));
                tvHint.setText(getString(R.string.dqwjcdljsb_de));
                wendu.setText(getString(R.string.wendu_de));
                shidu.setText(getString(R.string.shidu_de));
                ddl.setText(getString(R.string.ddl_de));
                sjd.setText(getString(R.string.sjd_de));
                dan.setText(getString(R.string.dan_de));
                lin.setText(getString(R.string.lin_de));
                jia.setText(getString(R.string.jia_de));
                feili.setText(getString(R.string.feili_de));
                if (isSaving) {
                    tvSave.setText(getResources().getString(R.string.jsbc_de));
                } else {
                    tvSave.setText(getString(R.string.bcjcsj_de));
                }
                tvCksj.setText(getString(R.string.cksj_de));

                tvLanguage.setText(getString(R.string.yuyan_de));

                break;
            case "fr":
                appName.setText(getString(R.string.app_name_fr));
                tvHint.setText(getString(R.string.dqwjcdljsb_fr));
                wendu.setText(getString(R.string.wendu_fr));
                shidu.setText(getString(R.string.shidu_fr));
                ddl.setText(getString(R.string.ddl_fr));
                sjd.setText(getString(R.string.sjd_fr));
                dan.setText(getString(R.string.dan_fr));
                lin.setText(getString(R.string.lin_fr));
                jia.setText(getString(R.string.jia_fr));
                feili.setText(getString(R.string.feili_fr));
                if (isSaving) {
                    tvSave.setText(getResources().getString(R.string.jsbc_fr));
                } else {
                    tvSave.setText(getString(R.string.bcjcsj_fr));
                }
                tvCksj.setText(getString(R.string.cksj_fr));

                tvLanguage.setText(getString(R.string.yuyan_fr));

                break;
            case "ja":
                appName.setText(getString(R.string.app_name_ja));
                tvHint.setText(getString(R.string.dqwjcdljsb_ja));
                wendu.setText(getString(R.string.wendu_ja));
                shidu.setText(getString(R.string.shidu_ja));
                ddl.setText(getString(R.string.ddl_ja));
                sjd.setText(getString(R.string.sjd_ja));
                dan.setText(getString(R.string.dan_ja));
                lin.setText(getString(R.string.lin_ja));
                jia.setText(getString(R.string.jia_ja));
                feili.setText(getString(R.string.feili_ja));
                if (isSaving) {
                    tvSave.setText(getResources().getString(R.string.jsbc_ja));
                } else {
                    tvSave.setText(getString(R.string.bcjcsj_ja));
                }
                tvCksj.setText(getString(R.string.cksj_ja));

                tvLanguage.setText(getString(R.string.yuyan_ja));

                break;
            case "ko":
                appName.setText(getString(R.string.app_name_ko));
                tvHint.setText(getString(R.string.dqwjcdljsb_ko));
                wendu.setText(getString(R.string.wendu_ko));
                shidu.setText(getString(R.string.shidu_ko));
                ddl.setText(getString(R.string.ddl_ko));
                sjd.setText(getString(R.string.sjd_ko));
                dan.setText(getString(R.string.dan_ko));
                lin.setText(getString(R.string.lin_ko));
                jia.setText(getString(R.string.jia_ko));
                feili.setText(getString(R.string.feili_ko));
                if (isSaving) {
                    tvSave.setText(getResources().getString(R.string.jsbc_ko));
                } else {
                    tvSave.setText(getString(R.string.bcjcsj_ko));
                }
                tvCksj.setText(getString(R.string.cksj_ko));

                tvLanguage.setText(getString(R.string.yuyan_ko));

                break;
            case "ru":
                appName.setText(getString(R.string.app_name_ru));
                tvHint.setText(getString(R.string.dqwjcdljsb_ru));
                wendu.setText(getString(R.string.wendu_ru));
                shidu.setText(getString(R.string.shidu_ru));
                ddl.setText(getString(R.string.ddl_ru));
                sjd.setText(getString(R.string.sjd_ru));
                dan.setText(getString(R.string.dan_ru));
                lin.setText(getString(R.string.lin_ru));
                jia.setText(getString(R.string.jia_ru));
                feili.setText(getString(R.string.feili_ru));
                if (isSaving) {
                    tvSave.setText(getResources().getString(R.string.jsbc_ru));
                } else {
                    tvSave.setText(getString(R.string.bcjcsj_ru));
                }
                tvCksj.setText(getString(R.string.cksj_ru));

                tvLanguage.setText(getString(R.string.yuyan_ru));

                break;
                // Covers "zh" and any other code, so an unrecognized value shows the Chinese
                // labels.
                default:
                    appName.setText(getString(R.string.app_name_zh));
                    tvHint.setText(getString(R.string.dqwjcdljsb_zh));
                    wendu.setText(getString(R.string.wendu_zh));
                    shidu.setText(getString(R.string.shidu_zh));
                    ddl.setText(getString(R.string.ddl_zh));
                    sjd.setText(getString(R.string.sjd_zh));
                    dan.setText(getString(R.string.dan_zh));
                    lin.setText(getString(R.string.lin_zh));
                    jia.setText(getString(R.string.jia_zh));
                    feili.setText(getString(R.string.feili_zh));

                    tvLanguage.setText(getString(R.string.yuyan_zh));

                    if (isSaving) {
                        tvSave.setText(getResources().getString(R.string.jsbc_zh));
                    } else {
                        tvSave.setText(getString(R.string.bcjcsj_zh));
                    }
                    tvCksj.setText(getString(R.string.cksj_zh));
                    break;

        }
    }


    /**
     * USB权限对话框
     * Prompt USB permission dialog
     *
     * @param usbDevice
     */
    private void requestPermission(UsbDevice usbDevice) {

        try {
            // Asks the library to show the system prompt for this device; failures are only
            // logged.
            WCHUARTManager.getInstance().requestPermission(this, usbDevice);
        } catch (Exception e) {
            LogUtil.d(e.getMessage());
        }
    }

    /**
     * Collects one JSON frame from several chunks, e.g. chunks {"a": and 1} become {"a":1} before
     * parsing; text read into a frame is deleted from the front once that frame is handled.
     */
    StringBuffer stringBuffer = new StringBuffer();

    /**
     * 接收数据的回调
     *
     * @param usbDevice
     */
    private void registerDataCallback(UsbDevice usbDevice) {
        try {
            // The data callback is registered for the opened device; a failure to register is only
            // logged, and the device then yields no readings.
            WCHUARTManager.getInstance().registerDataCallback(usbDevice, new IDataCallback() {
                @Override
                public void onData(int serialNumber, byte[] buffer, int length) {
                    //返回数据长度为length
                    byte[] newArr = new byte[length];
                    // Only the first length bytes of the library buffer belong to this chunk, so
                    // they are copied out before decoding.
                    System.arraycopy(buffer, 0, newArr, 0, length);
                    //字节数组转换为字符串
                    String charsetName = "GB2312";
                    // Replies are decoded as GB2312, the same charset send uses for the request.
                    Charset charset = Charset.forName(charsetName);
                    // All whitespace is removed before appending, including spaces inside JSON
                    // string values, so a value sent as "12 3" is parsed as "123".
                    String decodedString = new String(newArr, charset);
                    //一次接收数据后还要进行数据处理
                    //UI显示操作 主线程中
                    stringBuffer.append(decodedString.trim().replaceAll("\\s+", ""));

                    // The data callback does not run on the main thread, so view updates and
                    // parsing are posted to it. The buffer is a StringBuffer because it is
                    // appended here and read and trimmed there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The raw collected text is shown on every chunk, before a frame is
                            // complete.
                            tvShow.setText(stringBuffer.toString());

                            //数据打印
                            if (decodedString.trim().contains("}")) {

                                // Completion is judged from this chunk alone: when it holds a
                                // closing brace, everything buffered by the time this runs on the
                                // main thread is taken as one frame.
                                String allData = stringBuffer.toString();

                                LogUtil.d(allData);
                                tvShow.setText(allData);

                                try {
                                    // Gson maps the frame onto DataBeanNew; malformed JSON throws
                                    // into the catch below, so the value views keep their previous
                                    // readings.
                                    DataBeanNew dataBean = new Gson().fromJson(allData, DataBeanNew.class);
                                    LogUtil.d(new Gson().toJson(dataBean));
                                    // If getSOIL821() returns null, the first access below throws
                                    // and the catch logs it, so no value is updated for that
                                    // frame.
                                    if (dataBean != null) {

                                        // Each field follows the same rule: a missing value or the
                                        // literal text null shows as --, and a comma-separated
                                        // value keeps only the part before the first comma, e.g.
                                        // "21.4,0" shows as 21.4.
                                        if (dataBean.getSOIL821().getSOILTEM() == null || dataBean.getSOIL821().getSOILTEM().equals("null")) {
                                            dataBean.getSOIL821().setSOILTEM("--");
                                        } else {
                                            if (dataBean.getSOIL821().getSOILTEM().contains(",")) {
                                                String[] temChars = dataBean.getSOIL821().getSOILTEM().split(",");
                                                dataBean.getSOIL821().setSOILTEM(temChars[0]);
                                            }
                                        }
                                        tvTem.setText(dataBean.getSOIL821().getSOILTEM());


                                        if (dataBean.getSOIL821().getSOILHUM() == null || dataBean.getSOIL821().getSOILHUM().equals("null")) {
                                            dataBean.getSOIL821().setSOILHUM("--");

                                        } else {
                                            if (dataBean.getSOIL821().getSOILHUM().contains(",")) {
                                                String[] humChars = dataBean.getSOIL821().getSOILHUM().split(",");
                                                dataBean.getSOIL821().setSOILHUM(humChars[0]);

                                            }
                                        }

                                        tvHum.setText(dataBean.getSOIL821().getSOILHUM());

                                        if (dataBean.getSOIL821().getSOILEC() == null || dataBean.getSOIL821().getSOILEC().equals("null")) {
                                            dataBean.getSOIL821().setSOILEC("--");
                                        } else {
                                            if (dataBean.getSOIL821().getSOILEC().contains(",")) {
                                                String[] ecChars = dataBean.getSOIL821().getSOILEC().split(",");
                                                dataBean.getSOIL821().setSOILEC(ecChars[0]);
                                            }
                                        }
                                        tvEc.setText(dataBean.getSOIL821().getSOILEC());


                                        if (dataBean.getSOIL821().getSOILPH() == null || dataBean.getSOIL821().getSOILPH().equals("null")) {
                                            dataBean.getSOIL821().setSOILPH("--");
                                        } else {
                                            if (dataBean.getSOIL821().getSOILPH().contains(",")) {
                                                String[] phChars = dataBean.getSOIL821().getSOILPH().split(",");
                                                dataBean.getSOIL821().setSOILPH(phChars[0]);
                                            }
                                        }
                                        tvPh.setText(dataBean.getSOIL821().getSOILPH());

                                        if (dataBean.getSOIL821().getSOILN() == null || dataBean.getSOIL821().getSOILN().equals("null")) {
                                            dataBean.getSOIL821().setSOILN("--");
                                        } else {
                                            if (dataBean.getSOIL821().getSOILN().contains(",")) {
                                                String[] nChars = dataBean.getSOIL821().getSOILN().split(",");
                                                dataBean.getSOIL821().setSOILN(nChars[0]);
                                            }
                                        }
                                        tvN.setText(dataBean.getSOIL821().getSOILN());

                                        if (dataBean.getSOIL821().getSOILP() == null || dataBean.getSOIL821().getSOILP().equals("null")) {
                                            dataBean.getSOIL821().setSOILP("--");
                                        } else {
                                            if (dataBean.getSOIL821().getSOILP().contains(",")) {
                                                String[] pChars = dataBean.getSOIL821().getSOILP().split(",");
                                                dataBean.getSOIL821().setSOILP(pChars[0]);
                                            }
                                        }

                                        tvP.setText(dataBean.getSOIL821().getSOILP());

                                        if (dataBean.getSOIL821().getSOILK() == null || dataBean.getSOIL821().getSOILK().equals("null")) {
                                            dataBean.getSOIL821().setSOILK("--");
                                        } else {
                                            if (dataBean.getSOIL821().getSOILK().contains(",")) {
                                                String[] kChars = dataBean.getSOIL821().getSOILK().split(",");
                                                dataBean.getSOIL821().setSOILK(kChars[0]);
                                            }
                                        }

                                        tvK.setText(dataBean.getSOIL821().getSOILK());

                                        if (dataBean.getSOIL821().getSOILINPP() == null || dataBean.getSOIL821().getSOILINPP().equals("null")) {
                                            dataBean.getSOIL821().setSOILINPP("--");
                                        } else {
                                            if (dataBean.getSOIL821().getSOILINPP().contains(",")) {
                                                String[] inppChars = dataBean.getSOIL821().getSOILINPP().split(",");
                                                dataBean.getSOIL821().setSOILINPP(inppChars[0]);
                                            }
                                        }

                                        tvFl.setText(dataBean.getSOIL821().getSOILINPP());


                                        // The normalized bean replaces the raw text, so the record
                                        // saved below holds the same -- and trimmed values as the
                                        // screen.
                                        tvShow.setText(new Gson().toJson(dataBean));

                                        // The count grows on every parsed frame, whether or not
                                        // saving is on, and only an interval pick resets it.
                                        currentTime++;

                                        if (isSaving) {
                                            // With saveTime 10, frames 10, 20, 30 and so on are
                                            // stored; the count is not reset at each save, so the
                                            // spacing stays regular.
                                            if (currentTime % saveTime == 0) {
                                                insertData(dataBean);
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                    LogUtil.d("数据解析异常");
                                    LogUtil.d(e.getMessage());
                                }
                                // The frame read above is taken off the buffer after every
                                // completed frame, whether it parsed or not, so a bad frame is not
                                // carried into the next one; data that came in since stays.
                                stringBuffer.delete(0, allData.length());

                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            LogUtil.d(e.getMessage());
        }

    }

    /**
     * Created while the activity is constructed on the main thread, so runnable, send and the
     * views it touches run there.
     */
    private Handler handler = new Handler();
    /**
     * The request write may wait for its timeout, so it runs here instead of on the main thread.
     */
    private final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
    /**
     * The last write; a tick that finds it still running sends nothing, as when the write blocked.
     */
    Future<?> pendingWrite;

    /**
     * Calls send and then posts itself again after INTERVAL ms, so exactly one tick is queued at a
     * time until onDestroy removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每次执行的具体内容
            send();
            handler.postDelayed(this, INTERVAL);//延迟1s
        }
    };

    // 向设备发送数据请求，失败时重新打开设备
    void send() {
        // No device: try to pick and open one and skip this tick, so requests start on the tick
        // after a device appears.
        if (usbDevice == null) {
            enumDevice();
            return;
        }
        if (pendingWrite != null && !pendingWrite.isDone()) {
            return;
        }
        // The request text is encoded as GB2312 bytes, matching the charset the data callback
        // decodes with.
        byte[] buffer = "请求数据".getBytes(Charset.forName("GB2312"));
        // Device and port are copied into locals so the worker uses this tick's values even if a
        // detach or a status callback changes the fields meanwhile.
        UsbDevice device = usbDevice;
        int serialNumber = mSerialNumber;

        // Only one write is queued at a time because of the check above, so the single-thread
        // executor never builds a backlog.
        pendingWrite = writeExecutor.submit(() -> {
            int returnCnt = writeData(device, serialNumber, buffer, buffer.length);
            // The result is handled back on the main thread, which open() needs for its views.
            runOnUiThread(() -> {
                // Any count above zero counts as sent; zero, a negative library result or the -2
                // from a caught exception all reopen the device that was written to.
                if (returnCnt > 0) {

                    LogUtil.d("发送成功--");
                } else {
                    LogUtil.d("发送失败--");
                    open(device);
                }
            });
        });
    }

    /**
     * Writes with a 2000 ms timeout, twice INTERVAL, so a write that waits the full timeout causes
     * at least one tick to send nothing; any exception is logged and returned as -2.
     */
    int writeData(UsbDevice usbDevice, int mSerialNumber, byte[] buffer, int length) {
        try {
            return WCHUARTManager.getInstance().writeData(usbDevice, mSerialNumber, buffer, length, 2000);
        } catch (Exception e) {
            LogUtil.d(e.getMessage());
            return -2;
        }
    }

    /**
     * A status change stores the port that reported it into mSerialNumber on the main thread, and
     * send writes to that port afterwards; each of the three error callbacks queries and logs the
     * library's error count of its kind.
     */
    private void registerModemStatusCallback(UsbDevice usbDevice) {
        try {
            WCHUARTManager.getInstance().registerModemStatusCallback(usbDevice, new IModemStatus() {
                @Override
                public void onStatusChanged(final int serialNumber, boolean CTS, boolean DSR, boolean RI, boolean DCD) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mSerialNumber starts at 0, the same port open configures, and
                            // changes only when the library reports a status change.
                            mSerialNumber = serialNumber;
                        }
                    });
                }

                @Override
                public void onOverrunError(final int serialNumber) {
                    try {
                        // The count is queried on the callback's own thread; only the logging
                        // below is posted to the main thread.
                        int error_overrun = WCHUARTManager.getInstance().querySerialErrorCount(usbDevice, serialNumber, SerialErrorType.OVERRUN);
                        LogUtil.d( "overrun error: " + error_overrun);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

                @Override
                public void onParityError(final int serialNumber) {
                    try {
                        int error_parity = WCHUARTManager.getInstance().querySerialErrorCount(usbDevice, serialNumber, SerialErrorType.PARITY);
                        LogUtil.d("parity error: " + error_parity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("parity error!");
                        }
                    });
                }

                @Override
                public void onFrameError(final int serialNumber) {
                    try {
                        int error_frame = WCHUARTManager.getInstance().querySerialErrorCount(usbDevice, serialNumber, SerialErrorType.FRAME);
                        LogUtil.d("frame error: " + error_frame);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("frame error!");
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeReadDataDevice(UsbDevice device) {
    }


    /**
     * Stores one record built from the normalized fields, keyed by the current time in
     * milliseconds; insertOrReplace means a second insert in the same millisecond replaces the
     * first.
     */
    private void insertData(DataBeanNew dataBean) {

        Long id = System.currentTimeMillis();

        ContactsInfo info = new ContactsInfo(id, dataBean.getSOIL821().getSOILTEM(), dataBean.getSOIL821().getSOILHUM(), dataBean.getSOIL821().getSOILEC(), dataBean.getSOIL821().getSOILPH(), dataBean.getSOIL821().getSOILN(), dataBean.getSOIL821().getSOILP(), dataBean.getSOIL821().getSOILK(), dataBean.getSOIL821().getSOILINPP(), TimeUtil.getCurrentTime());
        long result = ((WCHApplication) getApplication()).getDaoSession().getContactsInfoDao().insertOrReplace(info);
        // The row id returned by the DAO is appended to tvShow, after the JSON text shown there.
        tvShow.append(result + "");
    }
}
