package com.dorrivik.baselibrary.http;

public class Url {

    /**
     * Appended to a video's address to fetch its first-second frame as a JPEG preview.
     */
    public static final String VideoEnd = "?vframe/jpg/offset/1";
}
