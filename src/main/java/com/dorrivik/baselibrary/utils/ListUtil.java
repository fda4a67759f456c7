package com.dorrivik.baselibrary.utils;

import java.util.List;

public class ListUtil {

    /**
     * True for null or an empty list.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isNoEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
