/*
 * Saves and reads one int status for today's classify data in the private SharedPreferences file
 * "PushInitHelper".
 */
package com.brinolor.shoppingguide.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PushInitPrefs {

    //今日分类的状态
    public static int getTodayClassifyStatus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PushInitHelper", context.MODE_PRIVATE);
        // Returns 0 when no status has been stored, so 0 and a never-set status cannot be told
        // apart.
        return preferences.getInt("today_classify_status", 0);
    }

    public static void setTodayClassifyStatus(Context context, int status) {
        SharedPreferences preferences = context.getSharedPreferences("PushInitHelper", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("today_classify_status", status);
        editor.commit();
    }
}
