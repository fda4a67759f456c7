package com.dorrivik.baselibrary.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    /**
     * Loads the image at url (a web address or a local path) into iv.
     */
    public static void setImag(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }
}
