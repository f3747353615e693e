// Plain stand-in for Baidu Cloud Push's PushManager (com.baidu.android.pushservice), not served by the Maven
// registry; push is a service that is not rebuilt. startWork only notes that push was started and with which key.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final String TAG = "PushManager";

    public static void startWork(Context context, int loginType, String apiKey) {
        Log.d(TAG, "startWork loginType=" + loginType + " apiKey=" + apiKey);
    }
}
