/*
 * Runs one APK download per start request and records the outcome in the DownloadPrefsHelper
 * preferences, which DownloadPathUtil reads back. onStartCommand takes the UpdateInfo from the
 * intent and passes it to downloadApk, which sets up a three-thread WolfDownloader. The listener
 * saves status 4097 once the total size is known, 4098 during progress and 4099 after a verified
 * success, while a failure goes back to 4096 through resetDownload. Every finished request calls
 * stopSelf with its own start id, which stops the service only if no later start request has
 * arrived.
 */
package com.brinolor.shoppingguide.util.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.wolf.easyfiledownloader.DownloadProgressListener;
import com.wolf.easyfiledownloader.DownloaderConfig;
import com.wolf.easyfiledownloader.HistoryCallback;
import com.wolf.easyfiledownloader.WolfDownloader;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.common.FileTimeUtil;
import com.brinolor.shoppingguide.util.crypto.Md5Util;
import com.brinolor.shoppingguide.util.log.Logger;

import java.io.File;

/**
 * 后台下载新版本安装包（extra "download_task_bean" = UpdateInfo）
 * 保存到 APK_SAVE_DIR/versionCode/fileName，校验MD5后记录下载结果(DownloadPrefsHelper)；
 * 用户点击下载（isForced() == false）时下载完成即安装，静默预下载（isForced() == true）只保存
 */
public class DownloadApkService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing extra stops this start id at once without downloading.
        UpdateInfo updateInfo = intent != null ? (UpdateInfo) intent.getSerializableExtra("download_task_bean") : null;
        if (updateInfo == null) {
            stopSelf(startId);
        } else {
            downloadApk(updateInfo, startId);
        }
        // With NOT_STICKY, a download cut short by the process being killed is not redone until
        // the service is started again.
        return START_NOT_STICKY;
    }

    private void downloadApk(final UpdateInfo updateInfo, final int startId) {
        final Context appContext = getApplicationContext();
        Logger.log("DownloadApkService_downloadApk--url-->" + updateInfo.getUrl());
        // Each version code gets its own directory, so packages of different versions do not
        // overwrite each other.
        File appDirFile = new File(DownloadApkFileUtil.getApkDirByVersion(updateInfo.getVersionCode()));
        DownloaderConfig request = new DownloaderConfig()
                .setThreadNum(3)
                .setDownloadUrl(updateInfo.getUrl())
                .setSaveDir(appDirFile)
                .setFileName(updateInfo.getFileName())
                .setDownloadListener(new DownloadProgressListener() {
                    @Override
                    public void onDownloadFailed() {
                        Logger.log("DownloadApkService_onDownloadFailed--->" + updateInfo.getUrl());
                        // Clears the saved version and path before stopping, so nothing keeps
                        // pointing at an unusable file.
                        resetDownload(appContext);
                        stopSelf(startId);
                    }

                    @Override
                    public void onDownloadSuccess(String apkPath) {
                        // A file counts as downloaded only if its MD5 matches the one in
                        // UpdateInfo; a mismatch is treated like a failed download.
                        if (Md5Util.verifyFileMd5(apkPath, updateInfo.getMd5())) {
                            Logger.log("DownloadApkService_onDownloadSuccess--apkPath-->" + apkPath);
                            // Version code and path are stored next to status 4099 so that later
                            // code, such as DownloadPathUtil, can find the verified file.
                            DownloadPrefsHelper.saveDownloadVersionCode(appContext, updateInfo.getVersionCode());
                            DownloadPrefsHelper.saveDownloadApkPath(appContext, apkPath);
                            DownloadPrefsHelper.saveDownloadStatus(appContext, 4099);
                            // 记录文件保存时间
                            FileTimeUtil.saveFileTime("" + updateInfo.getVersionCode(), new File(UpdateConstants.APK_SAVE_DIR), System.currentTimeMillis());
                            // Installs only when the download was started by the user (isForced()
                            // is false) and the package is newer than the running app. For
                            // example, 12 against an installed 11 installs, but 11 against 11 is
                            // only kept.
                            if (!updateInfo.isForced() && updateInfo.getVersionCode() > AppInfo.getVersionCode()) {
                                AppUpdateProUtil.installApkFromService(apkPath, appContext);
                            }
                        } else {
                            Logger.log("DownloadApkService_onDownloadSuccess--md5-fail-->" + apkPath);
                            resetDownload(appContext);
                        }
                        // Runs after both branches, so a failed MD5 check also ends this start
                        // request.
                        stopSelf(startId);
                    }

                    @Override
                    public void onDownloadTotalSize(int totalSize) {
                        Logger.log("DownloadApkService_onDownloadTotalSize--totalSize-->" + totalSize);
                        DownloadPrefsHelper.saveDownloadStatus(appContext, 4097);
                    }

                    @Override
                    public void updateDownloadProgress(int downloadedSize, float percent, float speed) {
                        // Saved again on every progress callback, not only on the first one.
                        DownloadPrefsHelper.saveDownloadStatus(appContext, 4098);
                    }

                    @Override
                    public void onPauseDownload() {
                        Logger.log("DownloadApkService_onPauseDownload--->");
                    }

                    @Override
                    public void onStopDownload() {
                        Logger.log("DownloadApkService_onStopDownload--->");
                    }
                });
        WolfDownloader downloader = request.buildWolf(appContext);
        // The history callback reports an earlier downloaded size and total size, which are only
        // logged here.
        downloader.readHistory(new HistoryCallback() {
            @Override
            public void onReadHistory(int downloadedSize, int totalSize) {
                Logger.log("DownloadApkService_onReadHistory--downloadedSize-->" + downloadedSize);
            }
        });
        downloader.startDownload();
    }

    /**
     * 下载失败或校验失败：清除下载记录，状态回到空闲
     */
    private void resetDownload(Context appContext) {
        // Writing zero and an empty path over the earlier record stops a stale path from an older
        // download from surviving a failure.
        DownloadPrefsHelper.saveDownloadVersionCode(appContext, 0);
        DownloadPrefsHelper.saveDownloadApkPath(appContext, "");
        DownloadPrefsHelper.saveDownloadStatus(appContext, 4096);
    }
}
