package com.dorrivik.baselibrary.utils;

public class StringUtil {

    /**
     * True for null or "" (a blank string is not empty).
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
