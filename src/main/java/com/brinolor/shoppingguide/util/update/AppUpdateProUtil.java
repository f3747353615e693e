/*
 * Asks the update endpoint whether a newer build exists and reports the answer through
 * UpdateCallback, then downloads an APK with WolfDownloader while mirroring download state into
 * DownloadPrefsHelper and switching three layouts. checkUpdate puts a new dialog into the static
 * fields, sends the signed request on a new thread and handles the result on the main thread.
 * There handleUpdateResponse or handleUpdateError dismisses that dialog and calls one of the two
 * callback methods. downloadApkWithProgress saves into a per-version directory from
 * DownloadApkFileUtil. Only after the file's hash check passes does it record version code, path
 * and status, and it may then start the installer through installApkFromService.
 */
package com.brinolor.shoppingguide.util.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wolf.easyfiledownloader.DownloadProgressListener;
import com.wolf.easyfiledownloader.DownloaderConfig;
import com.wolf.easyfiledownloader.HistoryCallback;
import com.wolf.easyfiledownloader.WolfDownloader;
import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.model.response.ResponseAppUpdate;
import com.brinolor.shoppingguide.ui.widget.dialog.UpdateDialog;
import com.brinolor.shoppingguide.util.common.AppInfo;
import com.brinolor.shoppingguide.util.common.FileTimeUtil;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.crypto.Md5Util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppUpdateProUtil {
    private static final String LOG_TAG = "DEBUG-APP: " + AppUpdateProUtil.class.getSimpleName();
    /**
     * The response handlers read this field when they run, not when the request was sent, so they
     * dismiss whichever dialog the most recent checkUpdate call created.
     */
    private static UpdateDialog dialog;
    private static boolean isEnabled = true;
    private static UpdateDialog.AlertDialogBuilder dialogBuilder;

    // 更新回调接口
    public interface UpdateCallback {
        /**
         * Called on the main thread only when status is 0 and data carries a non-null
         * apk_download.
         */
        void onUpdateAvailable(ResponseAppUpdate update);

        /**
         * Called both when the server reports nothing to offer and when the request fails, so an
         * implementation cannot tell the two apart.
         */
        void onNoUpdate();
    }

    // 检查更新
    public static void checkUpdate(final Activity context, int versionCode, String versionName, final UpdateCallback callback, int isChecked) {
        // 创建加载对话框
        dialogBuilder = new UpdateDialog.AlertDialogBuilder(context);
        dialogBuilder.setMessage("");
        dialog = dialogBuilder.create();
        // Only the value 60001 shows the dialog; with any other value it is still created and
        // later dismissed, just never visible.
        if (isChecked == 60001) {
            // 显示加载对话框
            dialog.show();
        }
        // Each value goes through ApiParams.encode and the whole map through ApiParams.sign;
        // versionName + "" turns a null name into the text null.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("center/version-update"));
        params.put("version", ApiParams.encode(versionName + ""));
        params.put("version_code", ApiParams.encode(versionCode + ""));
        // The request runs on a fresh thread from Schedulers.newThread and results arrive on the
        // Android main thread, so the handlers may touch the dialog and the callback may touch
        // views.
        ApiClient.create("https://api.shopguide.example/")
                .checkUpdate(ApiParams.sign(params, context.getApplicationContext()))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAppUpdate>() {
                    @Override
                    public void call(final ResponseAppUpdate responseUpdate) {
                        handleUpdateResponse(responseUpdate, dialog, callback);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        handleUpdateError(throwable, dialog, callback);
                    }
                });
    }

    private static void handleUpdateResponse(ResponseAppUpdate responseAppUpdate, UpdateDialog dialog, UpdateCallback callback) {
        Logger.log("AppUpdateProUtil_onNext--responseUpdate-->" + responseAppUpdate.toString());
        if (responseAppUpdate.getData() != null) {
            // serverTime is refreshed whenever data is present, even when status is non-zero or no
            // download is offered.
            UpdateConstants.serverTime = responseAppUpdate.getData().getTime(); //本次刷新的服务器时间
        }
        // All three conditions must hold; for example status 0 with a null apk_download still ends
        // in onNoUpdate.
        if (responseAppUpdate.getStatus() == 0 && responseAppUpdate.getData() != null && responseAppUpdate.getData().getApk_download() != null) {
            dialog.dismiss();
            callback.onUpdateAvailable(responseAppUpdate);
        } else {
            dialog.dismiss();
            callback.onNoUpdate();
        }
    }

    /**
     * The throwable is not passed on, and the callback runs before the dismiss, the reverse of the
     * order in handleUpdateResponse.
     */
    private static void handleUpdateError(Throwable throwable, UpdateDialog dialog, UpdateCallback callback) {
        callback.onNoUpdate();
        dialog.dismiss();
    }

    /**
     * The layouts form a small state display: l_download is disabled while bytes flow, and the
     * callbacks set l_retry and l_progress so that one is visible and the other gone.
     */
    public static void downloadApkWithProgress(final Activity context, final LinearLayout l_download, final LinearLayout l_retry, final LinearLayout l_progress, final TextView tv_progress, final UpdateInfo updateInfo, UpdateDialog dialog) {
        final Context appContext = context.getApplicationContext();
        // Files go into APK_SAVE_DIR/<versionCode>, e.g. version 120 saves under APK_SAVE_DIR/120,
        // the same directory DownloadApkFileUtil.getApkPath builds its path in.
        String appDir = DownloadApkFileUtil.getApkDirByVersion(updateInfo.getVersionCode());
        File appDirFile = new File(appDir);
        DownloaderConfig request = new DownloaderConfig()
                .setThreadNum(3)
                .setDownloadUrl(updateInfo.getUrl())
                .setSaveDir(appDirFile)
                .setFileName(updateInfo.getFileName())
                .setDownloadListener(new DownloadProgressListener() {
                    @Override
                    public void onDownloadFailed() {
                        // Storing version code 0 and an empty path makes isApkDownloaded return
                        // false for any non-zero latest version code; status 4096 is also what
                        // getDownloadStatus returns when nothing is stored.
                        DownloadPrefsHelper.saveDownloadVersionCode(appContext, 0);
                        DownloadPrefsHelper.saveDownloadApkPath(appContext, "");
                        DownloadPrefsHelper.saveDownloadStatus(appContext, 4096);
                        l_download.setEnabled(true);
                        l_retry.setVisibility(View.VISIBLE);
                        l_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDownloadSuccess(String apkPath) {
                        // Nothing is recorded as downloaded unless verifyFileMd5 accepts the file
                        // against updateInfo.getMd5.
                        if (Md5Util.verifyFileMd5(apkPath, updateInfo.getMd5())) {
                            // 安装
                            Logger.log("AppUpdateProUtil_onDownloadSuccess--apkPath-->" + apkPath);
                            // Saving the real version code and path lets
                            // DownloadApkFileUtil.isApkDownloaded recognise this file on a later
                            // check.
                            DownloadPrefsHelper.saveDownloadVersionCode(appContext, updateInfo.getVersionCode());
                            DownloadPrefsHelper.saveDownloadApkPath(appContext, apkPath);
                            DownloadPrefsHelper.saveDownloadStatus(appContext, 4099);
                            Logger.log("AppUpdateProUtil_onDownloadSuccess--md5Start-->" + System.currentTimeMillis());
                            Md5Util.verifyFileMd5(apkPath, updateInfo.getMd5());
                            Logger.log("AppUpdateProUtil_onDownloadSuccess--md5End-->" + System.currentTimeMillis());
                            // Installs at once only for a non-forced update newer than the running
                            // build; e.g. downloaded 120 over running 118 installs, 118 over 118
                            // does not.
                            if (!updateInfo.isForced() && updateInfo.getVersionCode() > AppInfo.getVersionCode()) {
                                installApkFromService(apkPath, appContext);
                            }
                            // The save time is stored against APK_SAVE_DIR itself, keyed by the
                            // version code as text, not against the downloaded file.
                            File apkFile = new File(UpdateConstants.APK_SAVE_DIR);
                            String id = "" + updateInfo.getVersionCode();
                            // 记录文件保存时间
                            FileTimeUtil.saveFileTime(id, apkFile, System.currentTimeMillis());
                            l_download.setEnabled(true);
                            l_retry.setVisibility(View.VISIBLE);
                            l_progress.setVisibility(View.GONE);
                        } else {
                            // A hash mismatch resets the stored record exactly as onDownloadFailed
                            // does.
                            DownloadPrefsHelper.saveDownloadVersionCode(appContext, 0);
                            DownloadPrefsHelper.saveDownloadApkPath(appContext, "");
                            DownloadPrefsHelper.saveDownloadStatus(appContext, 4096);
                            l_download.setEnabled(true);
                            l_retry.setVisibility(View.GONE);
                            l_progress.setVisibility(View.VISIBLE);
                            tv_progress.setText("");
                        }
                    }

                    @Override
                    public void onDownloadTotalSize(int nTotalSize) {
                        // The total size is reported before progress ticks; this disables
                        // l_download and writes status 4097.
                        Logger.log("AppUpdateProUtil_onDownloadTotalSize--totalSize-->" + nTotalSize);
                        DownloadPrefsHelper.saveDownloadStatus(appContext, 4097);
                        l_download.setEnabled(false);
                        l_retry.setVisibility(View.GONE);
                        l_progress.setVisibility(View.VISIBLE);
                        tv_progress.setText("");
                    }

                    @Override
                    public void updateDownloadProgress(int nId, float fPercent, float nSpeed) {
                        Logger.log("AppUpdateProUtil_updateDownloadProgress--speed-->" + nSpeed);
                        // Each progress tick stores version code 0, so isApkDownloaded reports
                        // false until onDownloadSuccess stores the real code.
                        DownloadPrefsHelper.saveDownloadVersionCode(appContext, 0);
                        DownloadPrefsHelper.saveDownloadStatus(appContext, 4098);
                        l_download.setEnabled(false);
                        l_retry.setVisibility(View.GONE);
                        l_progress.setVisibility(View.VISIBLE);
                        // fPercent is shown as the raw float with a percent sign, e.g. 42.5
                        // becomes "42.5%".
                        tv_progress.setText("" + fPercent + "%");
                    }

                    @Override
                    public void onPauseDownload() {
                        // Pause and stop both re-enable l_download and show l_retry without
                        // changing any stored preference.
                        Logger.log("AppUpdateProUtil_onPauseDownload--->" + System.currentTimeMillis());
                        l_download.setEnabled(true);
                        l_retry.setVisibility(View.VISIBLE);
                        l_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStopDownload() {
                        Logger.log("AppUpdateProUtil_onStopDownload--->" + System.currentTimeMillis());
                        l_download.setEnabled(true);
                        l_retry.setVisibility(View.VISIBLE);
                        l_progress.setVisibility(View.GONE);
                    }
                });
        WolfDownloader downloadRequest = request.buildWolf(appContext);
        downloadRequest.readHistory(new HistoryCallback() {
            @Override
            public void onReadHistory(int what, int extra) {

            }
        });
        // History is read before startDownload, so the downloader has it by the time the transfer
        // begins.
        downloadRequest.startDownload();
    }

    /**
     * Uses a file URI and starts from the Activity; any exception from startActivity is logged and
     * swallowed, so a missing handler shows nothing to the user.
     */
    public static void installApk(final Activity context, String apkPath) {
        File apkFile = new File(apkPath);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.log("AppUpdateProUtil_installApk--Exception-->" + e.toString());
        }
    }

    /**
     * Same as installApk but for a non-Activity context, which is why FLAG_ACTIVITY_NEW_TASK is
     * set; starting an activity from such a context requires it.
     */
    public static void installApkFromService(String apkPath, Context context) {
        File apkFile = new File(apkPath);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.log("AppUpdateProUtil_installApkFormService--Exception-->" + e.toString());
        }
    }
}
