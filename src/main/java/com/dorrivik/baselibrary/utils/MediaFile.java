package com.dorrivik.baselibrary.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells media types apart by file extension.
 */
public class MediaFile {

    private static final Set<String> VIDEO_TYPES = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "3gpp", "3g2", "avi", "mkv", "mov", "wmv", "asf", "flv", "m4v",
            "mpeg", "mpg", "ts", "webm", "rm", "rmvb"));

    /**
     * True when the path ends in a video extension, in any case.
     */
    public static boolean isVideoFileType(String path) {
        int lastDot = path.lastIndexOf('.');
        if (lastDot < 0) {
            return false;
        }
        String ext = path.substring(lastDot + 1).toLowerCase(Locale.ROOT);
        return VIDEO_TYPES.contains(ext);
    }
}
