package com.dorrivik.baselibrary;

/**
 * App-wide values shared between screens.
 */
public class AppConsts {
    /**
     * The signed-in user's id, read from the preferences ("uid") at start.
     */
    public static String userId = "";
}
