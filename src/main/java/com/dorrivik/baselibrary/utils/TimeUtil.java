package com.dorrivik.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time strings and millisecond stamps.
 */
public class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERN).format(new Date());
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" time into its stamp in ms, returned as a String.
     */
    public static String dateToStamp(String time) throws ParseException {
        return dateToStamp(time, PATTERN);
    }

    public static String dateToStamp(String time, String pattern) throws ParseException {
        Date date = new SimpleDateFormat(pattern).parse(time);
        return String.valueOf(date.getTime());
    }
}
