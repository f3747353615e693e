/*
 * Saves and reads app-wide settings as single key/value pairs in the private SharedPreferences
 * file "AppConfigFirst". Every accessor reopens that file by name, so getters and setters share
 * state only through the file. Setters use commit(), which writes before returning, so a get right
 * after a set sees the new value. Getters fall back to fixed defaults when a key was never
 * written, and each key must be read with the same type it was stored with.
 */
package com.brinolor.shoppingguide.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfigPrefs {

    //应用配置状态
    public static void setAppConfigStatus(Context context, int status) {
        // The status is stored with putInt; SharedPreferences throws ClassCastException if this
        // key is later read as another type, so any reader must use getInt.
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("app_config_status", status);
        editor.commit();
    }

    //应用配置 虚拟的IMEI码
    public static String getVirtualImei(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        // Returns the empty string until setVirtualImei stores a value, so an isEmpty() check
        // tells whether one exists yet.
        return preferences.getString("virtual_imei", "");
    }

    /**
     * Overwrites any earlier value under "virtual_imei"; a null argument makes putString remove
     * the key, so the next get returns "" again.
     */
    public static void setVirtualImei(Context context, String virtualImei) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("virtual_imei", virtualImei);
        editor.commit();
    }

    //应用检查更新的状态
    public static void setAppCheckUpdateStatus(Context context, int status) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Kept under its own key, apart from "update_type", so the two values change
        // independently.
        editor.putInt("app_check_update_status", status);
        editor.commit();
    }

    //记录上次的时间戳
    public static long getLastTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        // Defaults to 0, so on a fresh install now minus this value equals now itself, larger than
        // any short interval.
        return preferences.getLong("last_time", 0);
    }

    /**
     * Written with putLong, so reads of "last_time" must use getLong, as getLastTime does.
     */
    public static void setLastTime(Context context, long lastTime) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("last_time", lastTime);
        editor.commit();
    }

    //剪贴板的字符串
    public static String getClipboardStr(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        // The empty default means nothing is remembered yet, so comparing a new clipboard string
        // with it gives not-equal on first use.
        return preferences.getString("clipboard_str", "");
    }

    public static void setClipboardStr(Context context, String str) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("clipboard_str", str);
        editor.commit();
    }

    //记录应用全局搜索的状态
    public static int getAppWholeSearch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        // Returns 0 when the search status was never set.
        return preferences.getInt("app_whole_search", 0);
    }

    public static void setAppWholeSearch(Context context, int status) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("app_whole_search", status);
        editor.commit();
    }

    //记录应用的版本名称
    public static String getLauncherVersionName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        // Unlike the other string getters here, the default is "0" rather than "", so a
        // never-saved version name reads as "0".
        return preferences.getString("app_launcher_version_name", "0");
    }

    public static void setLauncherVersionName(Context context, String status) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("app_launcher_version_name", status);
        editor.commit();
    }

    //检查更新弹窗的时间
    public static long getUpdateDialogTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        // Returns 0 until setUpdateDialogTime stores a time.
        return preferences.getLong("app_check_update_dialog_time", 0);
    }

    public static void setUpdateDialogTime(Context context, long time) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("app_check_update_dialog_time", time);
        editor.commit();
    }

    //记录应用升级的类型
    public static int getUpdateType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        // Returns 0 when no update type has been recorded.
        return preferences.getInt("update_type", 0);
    }

    public static void setUpdateType(Context context, int status) {
        SharedPreferences preferences = context.getSharedPreferences("AppConfigFirst", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("update_type", status);
        editor.commit();
    }
}
