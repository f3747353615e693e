/*
 * Reads back the APK path that DownloadApkService stores after an MD5-verified download, or the
 * empty string left by a reset.
 */
package com.brinolor.shoppingguide.util.update;

import android.content.Context;

/**
 * 已下载安装包的路径
 */
public class DownloadPathUtil {

    public static String getDownloadApkPath(Context context) {
        return DownloadPrefsHelper.getDownloadApkPath(context);
    }
}
