/*
 * Stores and reads ContactsInfo records in the contacts_table SQLite table through a
 * DatabaseHelper. Every read or write method gets its own database handle from the helper and
 * closes it before returning, so no connection is held between calls, while destroy closes the
 * helper itself. Methods that take a where string append it straight after the table name, so
 * callers pass either an empty string or a clause starting with a space, such as " where cid=3".
 */
package com.dorrivik.trjc.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人数据库操作类
 */

public class ContactsDatabase {
    /**
     * Shared by every method; each one asks it for a readable or writable database on every call.
     */
    private final DatabaseHelper dbHelper;

    public ContactsDatabase(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * Binds the nine fields as strings in the same order as the column list; cid is not supplied
     * here.
     */
    public void insert(ContactsInfo info) {
        String sql = "insert into contacts_table" + "(tem, hum, ec,ph,n,p,k,fl,jcTime) values(?,?,?,?,?,?,?,?,?)";
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(sql, new String[]{
                info.getTem(), info.getHum(), info.getEc(), info.getPh(), info.getN(),
                info.getP(), info.getK(), info.getFl(), info.getJcTime()
        });
        db.close();
    }

    public void delete(String where) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // An empty where string deletes every row in the table.
        db.execSQL("delete from contacts_table" + where);
        db.close();
    }

    /**
     * Rewrites all nine fields of the row whose cid equals info's cid; if no row has that cid,
     * nothing changes.
     */
    public void update(ContactsInfo info) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("update contacts_table set tem=?,hum=?,ec=?,ph=?,n=?,p=?,k=?,fl=?,jcTime=? where cid=?", new Object[]{
                info.getTem(), info.getHum(), info.getEc(), info.getPh(), info.getN(), info.getP(), info.getK(), info.getFl(), info.getJcTime(),
                info.getCid()
        });
        db.close();
    }

    /**
     * Reads columns by position, so it relies on select * returning cid, tem, hum, ec, ph, n, p,
     * k, fl, jcTime in that order. Each row overwrites info, so with three matching rows the third
     * one is returned, and with no match the result is null.
     */
    public ContactsInfo queryContactsInfo(String where) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select * from contacts_table" + where;
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        ContactsInfo info = null;
        while (!cursor.isAfterLast()) {
            info = new ContactsInfo();
            info.setCid(cursor.getLong(0));
            info.setTem(cursor.getString(1));
            info.setHum(cursor.getString(2));
            info.setEc(cursor.getString(3));
            info.setPh(cursor.getString(4));
            info.setN(cursor.getString(5));
            info.setP(cursor.getString(6));
            info.setK(cursor.getString(7));
            info.setFl(cursor.getString(8));
            info.setJcTime(cursor.getString(9));
            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        db.close();
        return info;
    }

    /**
     * Maps every matching row the same way as queryContactsInfo, in cursor order; no match gives
     * an empty list, not null.
     */
    public List<ContactsInfo> query(String where) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<ContactsInfo> infos = new ArrayList<ContactsInfo>();
        Cursor cursor = db.rawQuery("select * from contacts_table" + where, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ContactsInfo info = new ContactsInfo();
            info.setCid(cursor.getLong(0));
            info.setTem(cursor.getString(1));
            info.setHum(cursor.getString(2));
            info.setEc(cursor.getString(3));
            info.setPh(cursor.getString(4));
            info.setN(cursor.getString(5));
            info.setP(cursor.getString(6));
            info.setK(cursor.getString(7));
            info.setFl(cursor.getString(8));
            info.setJcTime(cursor.getString(9));
            infos.add(info);
            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        db.close();
        return infos;
    }

    public int queryCount(String where) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from contacts_table" + where, null);
        // count(*) always yields exactly one row, so moveToFirst lands on it even when nothing
        // matches and the count is 0.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        db.close();
        return count;
    }

    /**
     * A null list leaves the table untouched, while an empty list just clears it; otherwise rows
     * are re-added in list order through insert.
     */
    public void reset(List<ContactsInfo> infos) {
        if (infos == null) return;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from contacts_table");
        for (ContactsInfo info : infos)
            insert(info);
        db.close();
    }

    /**
     * Closes the helper itself; call it after the last use of this object.
     */
    public void destroy() {
        dbHelper.close();
    }
}
