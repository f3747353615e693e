/*
 * Keeps popup and notice control values in the private SharedPreferences file
 * "PopControllerHelper", apart from the other config files, so clearing one file leaves the others
 * intact. Each accessor reopens the file by name, and setters commit synchronously, so a value is
 * readable as soon as its setter returns. Getters return 0 for any key never written. Long keys
 * and int keys must be read back with the same type they were stored with, or SharedPreferences
 * throws ClassCastException.
 */
package com.brinolor.shoppingguide.config;

import android.content.Context;
import android.content.SharedPreferences;

public class PopControllerPrefs {

    //欢迎页面的弹窗控制
    public static long getWelcomePopControl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PopControllerHelper", context.MODE_PRIVATE);
        // Returns 0 until setWelcomePopControl stores a code.
        return preferences.getLong("welcome_pop_control", 0);
    }

    public static void setWelcomePopControl(Context context, long controlCode) {
        SharedPreferences preferences = context.getSharedPreferences("PopControllerHelper", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("welcome_pop_control", controlCode);
        editor.commit();
    }

    //记录推荐海报弹窗的控制类型
    public static int getRecommendPoster(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PopControllerHelper", context.MODE_PRIVATE);
        // Stored as an int, unlike the long welcome control code, so it is read with getInt.
        return preferences.getInt("recommend_poster", 0);
    }

    public static void setRecommendPoster(Context context, int controlCode) {
        SharedPreferences preferences = context.getSharedPreferences("PopControllerHelper", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("recommend_poster", controlCode);
        editor.commit();
    }

    //记录其他购买引导的时间间隔
    public static long getToolsOtherBuyIntervalTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PopControllerHelper", context.MODE_PRIVATE);
        // The interval is a long, and reads as 0 before any write.
        return preferences.getLong("tools_other_buy_interval_time", 0);
    }

    public static void setToolsOtherBuyIntervalTime(Context context, long controlTime) {
        SharedPreferences preferences = context.getSharedPreferences("PopControllerHelper", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("tools_other_buy_interval_time", controlTime);
        editor.commit();
    }

    //记录系统公告的通知id
    public static long getToolsNoticeId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("PopControllerHelper", context.MODE_PRIVATE);
        // Returns 0 before any notice id is saved, so a caller comparing a new id against it sees
        // a change for every nonzero id.
        return preferences.getLong("tools_notice_id", 0);
    }

    public static void setToolsNoticeId(Context context, long noticeId) {
        SharedPreferences preferences = context.getSharedPreferences("PopControllerHelper", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("tools_notice_id", noticeId);
        editor.commit();
    }

    //记录首页弹窗的关闭状态
    public static void setIndexPopCloseStatus(Context context, int status) {
        // Written as an int under "index_pop_close_status"; a reader must use getInt on this file
        // and key.
        SharedPreferences preferences = context.getSharedPreferences("PopControllerHelper", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("index_pop_close_status", status);
        editor.commit();
    }
}
