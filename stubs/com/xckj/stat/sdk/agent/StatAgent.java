// Plain stand-in for the xckj statistics SDK (com.xckj.stat.sdk), a service that is not rebuilt.
// One class for all the names the first commit calls it by (…sdk.agent, …sdk.core, …sdk.api, obfuscated …sdk.b.i);
// it only writes what it is told to the log.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {

    private static final String TAG = "StatAgent";

    public static void start() {
        Log.d(TAG, "start");
    }

    public static void stop() {
        Log.d(TAG, "stop");
    }

    public static void onResume(String pageName) {
        Log.d(TAG, "onResume " + pageName);
    }

    public static void onPause() {
        Log.d(TAG, "onPause");
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd() {
        Log.d(TAG, "onPageEnd");
    }

    public static void onEvent(Context context, String eventId, Object label) {
        Log.d(TAG, "onEvent " + eventId + " " + label);
    }

    public static void onEventWithDetail(Context context, Object categoryId, Object categoryName) {
        Log.d(TAG, "onEventWithDetail " + categoryId + " " + categoryName);
    }

    public static void onClickEvent(Context context, Object categoryId, Object categoryName) {
        Log.d(TAG, "onClickEvent " + categoryId + " " + categoryName);
    }

    public static void recordCategory(Context context, Object categoryId, Object categoryName) {
        Log.d(TAG, "recordCategory " + categoryId + " " + categoryName);
    }
}
