/*
 * Reads the current display's width in pixels from the context's resources.
 */
package com.dorrivik.baselibrary.utils;

import android.content.Context;

public class ScreenUtil {

    /**
     * Screen width in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
