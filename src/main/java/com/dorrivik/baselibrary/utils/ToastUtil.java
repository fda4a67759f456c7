package com.dorrivik.baselibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application context; init must run first (in the Application's onCreate).
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
