/*
 * Static wrappers over android.util.Log that log at info, debug and error levels, using a fixed
 * app tag for every method except debug(tag, msg).
 */
package com.brinolor.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志工具类
 */
public class Logger {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        // Concatenating with "" turns a null message into the text "null" before logging.
        Log.i(TAG, "" + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, "" + msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, "" + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void error(String msg) {
        Log.e(TAG, "" + msg);
    }
}
