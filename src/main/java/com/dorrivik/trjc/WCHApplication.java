/*
 * Sets up process-wide services at startup: the toast helper, the UART manager and a greenDAO
 * database session kept for later DAO access.
 */
package com.dorrivik.trjc;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.wch.uartlib.WCHUARTManager;

import com.dorrivik.baselibrary.utils.ToastUtil;

import com.dorrivik.trjc.greendao.DaoMaster;
import com.dorrivik.trjc.greendao.DaoSession;

public class WCHApplication extends Application {

    private DaoSession mDaoSession;
    /**
     * Assigned in onCreate, so getContext returns null before that point.
     */
    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ToastUtil.init(this);

        WCHUARTManager.getInstance().init(this);

        // A failure here is only logged; mDaoSession then stays null and getDaoSession returns
        // null.
        try {
            initGreenDao();
        } catch (Exception e) {
            LogUtil.d("initGreenDao--" + e.getMessage());
        }
    }

    private void initGreenDao() {
        // Opens or creates the database file "jdoe.db" and builds a session over a writable
        // connection.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "jdoe.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        mDaoSession = new DaoMaster(db).newSession();
    }

    public static Context getContext() {
        return application;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
