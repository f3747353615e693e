/*
 * Keeps the current download's version code, APK path and status in the private SharedPreferences
 * file "DownloadAppHelper", one getter and setter per key. Each save uses commit, which writes
 * synchronously and blocks the calling thread until the write finishes. The getters fall back to
 * 0, an empty string and 4096 when a key has never been written.
 */
package com.brinolor.shoppingguide.util.update;

import android.content.Context;
import android.content.SharedPreferences;

public class DownloadPrefsHelper {
    public static void saveDownloadVersionCode(Context context, int versionCode) {
        SharedPreferences prefs = context.getSharedPreferences("DownloadAppHelper", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("current_download_apk_version_code", versionCode);
        // commit rather than apply, so a read right after this call sees the new value.
        editor.commit();
    }

    public static int getDownloadVersionCode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("DownloadAppHelper", Context.MODE_PRIVATE);
        return prefs.getInt("current_download_apk_version_code", 0);
    }

    public static void saveDownloadApkPath(Context context, String apkPath) {
        SharedPreferences prefs = context.getSharedPreferences("DownloadAppHelper", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("current_download_apk_path", apkPath);
        editor.commit();
    }

    public static String getDownloadApkPath(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("DownloadAppHelper", Context.MODE_PRIVATE);
        return prefs.getString("current_download_apk_path", "");
    }

    public static void saveDownloadStatus(Context context, int downloadStatus) {
        SharedPreferences prefs = context.getSharedPreferences("DownloadAppHelper", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("current_download_status", downloadStatus);
        editor.commit();
    }

    public static int getDownloadStatus(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("DownloadAppHelper", Context.MODE_PRIVATE);
        // 4096 is also what AppUpdateProUtil writes after a failed download or hash mismatch, so a
        // reset record and a never-written one read the same.
        return prefs.getInt("current_download_status", 4096);
    }
}
