/*
 * Saves and reads one integer, the current version code, in the private SharedPreferences file
 * "PostAppInfoHelper".
 */
package com.brinolor.shoppingguide.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PostAppInfoPrefs {

    //记录当前版本号
    public static int getCurrentVersionCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PostAppInfoHelper", context.MODE_PRIVATE);
        // Returns 0 before setCurrentVersionCode is called; Android version codes are positive, so
        // a compare with the running version shows a change on first launch.
        return preferences.getInt("current_version_code", 0);
    }

    public static void setCurrentVersionCode(Context context, int versionCode) {
        SharedPreferences preferences = context.getSharedPreferences("PostAppInfoHelper", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("current_version_code", versionCode);
        editor.commit();
    }
}
