/*
 * Writes a debug message to the Android log under one fixed tag.
 */
package com.dorrivik.trjc;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) {
        Log.d("UARTLibLOG", msg);
    }
}
