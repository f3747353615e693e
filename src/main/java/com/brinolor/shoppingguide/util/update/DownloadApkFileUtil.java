/*
 * Builds per-version APK locations under UpdateConstants.APK_SAVE_DIR and decides whether an APK
 * is already downloaded by combining the version code stored in DownloadPrefsHelper with a
 * file-existence check.
 */
package com.brinolor.shoppingguide.util.update;

import android.content.Context;

import com.brinolor.shoppingguide.model.db.Update_Info_Bean;
import com.brinolor.shoppingguide.util.log.Logger;

import java.io.File;

public class DownloadApkFileUtil {
    public static String getApkDirByVersion(int versionCode) {
        // e.g. version 120 gives APK_SAVE_DIR/120.
        String downloadApkDir = UpdateConstants.APK_SAVE_DIR + "/" + versionCode;
        return downloadApkDir;
    }

    public static String getApkPath(int versionCode, String apkName) {
        // e.g. version 120 and name "guide" give APK_SAVE_DIR/120/guide.apk.
        String downloadApkPath = UpdateConstants.APK_SAVE_DIR + "/" + versionCode + "/" + apkName + ".apk";
        return downloadApkPath;
    }

    public static boolean isApkDownloaded(Update_Info_Bean responseUpdateInfoPro, Context context) {
        String downloadApkPath = DownloadApkFileUtil.getApkPath(responseUpdateInfoPro.getLatest_version_code(), responseUpdateInfoPro.getApk_name());
        Logger.log("DownloadApkFileUtil_checkIsDownLoad--downloadApkPath-->" + downloadApkPath);
        int downloadVersionCode = DownloadPrefsHelper.getDownloadVersionCode(context);
        DownloadPrefsHelper.getDownloadApkPath(context);
        boolean isDownLoad = false;
        // Both must hold: after a reset the stored code is 0, which matches only a latest version
        // code of 0, and a matching code with no file on disk also counts as not downloaded.
        if (downloadVersionCode == responseUpdateInfoPro.getLatest_version_code() && fileExists(downloadApkPath)) {
            isDownLoad = true;
        }
        return isDownLoad;
    }

    public static boolean fileExists(String filePath) {
        // A null or empty path returns false without touching the file system.
        return filePath != null && !filePath.equals("") && new File(filePath).exists();
    }
}
