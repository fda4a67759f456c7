/*
 * Opens or creates contacts.db through SQLiteOpenHelper and defines its one table, contacts_table.
 * SQLiteOpenHelper calls onCreate on the first open and onUpgrade when VERSION is above the
 * version stored in the database.
 */
package com.dorrivik.trjc.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 联系人数据库
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "contacts.db";
    private static final int VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // cid first, then the nine values in the order ContactsDatabase inserts and reads them.
        db.execSQL("create table contacts_table(cid integer primary key autoincrement, "
                + "tem text, hum text, ec text, ph text, n text, p text, k text, fl text, jcTime text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and recreates it empty, so every stored record is lost.
        db.execSQL("drop table if exists contacts_table");
        onCreate(db);
    }
}
