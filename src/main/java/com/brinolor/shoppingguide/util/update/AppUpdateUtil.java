/*
 * Runs the same update check as AppUpdateProUtil, keyed on apk_download_url, and downloads the APK
 * either through the system DownloadManager or by handing the URL to another app. downloadApk
 * picks the route with isDownloadManagerEnabled. On the DownloadManager route,
 * downloadApkByManager prepares directories, normalises the URL, starts a reachability probe on a
 * background thread and enqueues the request. registerDownloadReceiver then waits for
 * ACTION_DOWNLOAD_COMPLETE with the stored id and opens the installer. The static fields
 * downloadManager, downloadId, appUrl and isSuccess carry state between these steps and the probe
 * thread.
 */
package com.brinolor.shoppingguide.util.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.brinolor.shoppingguide.network.ApiClient;
import com.brinolor.shoppingguide.network.ApiParams;
import com.brinolor.shoppingguide.model.db.Update_Info_Bean;
import com.brinolor.shoppingguide.model.response.ResponseAppUpdate;
import com.brinolor.shoppingguide.ui.widget.dialog.UpdateDialog;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.network.NetworkUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AppUpdateUtil {
    private static final String LOG_TAG = "DEBUG-APP: " + AppUpdateUtil.class.getSimpleName();
    /**
     * Replaced each time registerDownloadReceiver runs with isSuccess true.
     */
    private static BroadcastReceiver downloadReceiver;
    /**
     * Id of the last enqueued request; the receiver compares broadcast ids against the value
     * passed in at registration, not against later changes to this field.
     */
    private static long downloadId;
    static DownloadManager downloadManager;
    private static UpdateDialog dialog;
    /**
     * Written by the reachability thread and by a failed Request construction;
     * registerDownloadReceiver reads it to decide between listening and showing the failure
     * dialog.
     */
    private static boolean isSuccess = true;
    private static UpdateDialog.AlertDialogBuilder dialogBuilder;

    // 更新回调接口
    public interface UpdateCallback {
        void onUpdateAvailable(ResponseAppUpdate update);

        void onNoUpdate();
    }

    // 检查更新
    public static void checkUpdate(final Activity context, int versionCode, String versionName, final UpdateCallback callback, int isChecked) {
        // 创建加载对话框
        dialogBuilder = new UpdateDialog.AlertDialogBuilder(context);
        dialogBuilder.setMessage("");
        dialog = dialogBuilder.create();
        // Only 60001 makes the loading dialog visible; it is created and dismissed either way.
        if (isChecked == 60001) {
            // 显示加载对话框
            dialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParams.encode("center/version-update"));
        params.put("version", ApiParams.encode(versionName + ""));
        params.put("version_code", ApiParams.encode(versionCode + ""));
        // Network work on a new thread, handlers on the main thread, where they dismiss the static
        // dialog and call the callback.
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

    // 下载apk
    public static void downloadApk(final Activity context, Update_Info_Bean responseUpdateInfoPro, final UpdateDialog dialogRetry, final UpdateDialog dialogDownload) {
        Logger.log("AppUpdateUtil_downloadApk---->检查下载器");
        // On a false result the download URL is opened in another app instead of being downloaded
        // here.
        if (isDownloadManagerEnabled(context.getApplicationContext())) {
            // DownloadManager 可用，使用它
            downloadApkByManager(context, responseUpdateInfoPro, dialogRetry, dialogDownload);
        } else {
            // DownloadManager 不可用，直接打开下载链接
            Logger.log("AppUpdateUtil_downloadApk---->DownloadManager 不可用");
            openDownloadPage(context, responseUpdateInfoPro, dialogRetry, dialogDownload);
        }
    }

    /**
     * Returns true only below Android N and only when the downloads provider is in none of the
     * three disabled states; from N on it always returns false, so downloadApk always takes the
     * openDownloadPage route there.
     */
    private static boolean isDownloadManagerEnabled(Context context) {
        boolean isEnabled = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 实际检查 DownloadManager 服务是否可用
            try {
                PackageManager packageManager = context.getPackageManager();
                // If the package is unknown this call throws, and the catch leaves the result
                // false.
                int state = packageManager.getApplicationEnabledSetting("com.android.providers.downloads");
                if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                        && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                    isEnabled = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isEnabled;
    }

    /**
     * Shows the given dialog first, then launches the package installer on the file URI in a new
     * task.
     */
    private static void installApkUri(final Activity context, Uri apkUri, final UpdateDialog dialogRetry) {
        // 下载完成后自动安装，这里需要用户确认安装
        dialogRetry.show();
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 启动安装界面
        context.startActivity(intent);
    }

    /**
     * Hands apk_download_url to whichever app handles ACTION_VIEW for it; unlike
     * downloadApkByManager the URL is not trimmed or given a scheme, and with no handler
     * startActivity throws to the caller.
     */
    private static void openDownloadPage(final Activity context, Update_Info_Bean responseUpdateInfoPro, final UpdateDialog dialogRetry, final UpdateDialog dialogDownload) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(responseUpdateInfoPro.getApk_download_url()));
        context.startActivity(intent);
    }

    private static void handleUpdateResponse(ResponseAppUpdate responseUpdate, final UpdateDialog alertDialogHelper, UpdateCallback callback) {
        Logger.log("AppUpdateUtil_onNext--responseUpdate-->" + responseUpdate.toString());
        // Checks apk_download_url, where AppUpdateProUtil checks apk_download, and does not touch
        // UpdateConstants.serverTime.
        if (responseUpdate.getStatus() == 0 && responseUpdate.getData() != null && responseUpdate.getData().getApk_download_url() != null) {
            alertDialogHelper.dismiss();
            callback.onUpdateAvailable(responseUpdate);
        } else {
            alertDialogHelper.dismiss();
            callback.onNoUpdate();
        }
    }

    /**
     * The callback runs before the dialog is dismissed, and the throwable is not passed on.
     */
    private static void handleUpdateError(Throwable throwable, final UpdateDialog alertDialogHelper, UpdateCallback callback) {
        callback.onNoUpdate();
        alertDialogHelper.dismiss();
    }

    /**
     * Listens for completion only while isSuccess is true; otherwise it shows the failure dialog
     * at once and registers nothing.
     */
    private static void registerDownloadReceiver(final Activity context, final long downloadId, final UpdateDialog fail, final UpdateDialog dialogDownload) {
        Logger.log("AppUpdateUtil_listener--isSuccess-->" + isSuccess);
        if (isSuccess) {
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    //当广播接收者接收到这条消息时回调这个方法
                    long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    Logger.log("AppUpdateUtil_onReceive--ID-->" + referenceId);
                    Logger.log("AppUpdateUtil_onReceive--downloadIdListener-->" + downloadId);
                    // Only the id captured at registration leads to the query and the installer;
                    // any other id just dismisses the progress dialog.
                    if (referenceId == downloadId) {
                        dialogDownload.dismiss();
                        //创建数据库查询对象
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(referenceId);
                        Cursor cursor = downloadManager.query(query);
                        // An empty cursor or any status other than STATUS_SUCCESSFUL skips the
                        // installer, but the toast below still shows.
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            int downloadStatus = cursor.getInt(columnIndex);
                            if (DownloadManager.STATUS_SUCCESSFUL == downloadStatus) {
                                String filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                                Uri uri = Uri.parse("file://" + filename);
                                installApkUri(context, uri, fail);
                            }
                        }
                        ToastUtils.show("");
                    } else {
                        dialogDownload.dismiss();
                    }
                }
            };
            context.registerReceiver(downloadReceiver, filter);
        } else {
            ToastUtils.show("");
            dialogDownload.dismiss();
            fail.show();
        }
    }

    /**
     * Set and normalised by downloadApkByManager, then read by the probe thread.
     */
    static String appUrl;

    private static void downloadApkByManager(final Activity context, Update_Info_Bean responseUpdateInfoPro, final UpdateDialog fail, final UpdateDialog dialogDownload) {
        // Only checks for API 9 or above, so on any device able to run this code the block
        // executes.
        if (isDownloadManagerSupported()) {
            String apkName = responseUpdateInfoPro.getApk_name();
            responseUpdateInfoPro.getUpdate_description();
            appUrl = responseUpdateInfoPro.getApk_download_url();
            String apkNameSuffix = apkName + ".apk";
            Logger.log("AppUpdateUtil_downloadApkByManager--appUrl-->" + appUrl);
            File fileRoot = new File(UpdateConstants.DOWNLOAD_ROOT_DIR);
            File fileParent = new File(UpdateConstants.DOWNLOAD_DIR);
            // Creates the root when it is missing and otherwise the child, so a run that starts
            // with no root creates only the root.
            if (!fileRoot.exists()) {
                fileRoot.mkdir();
            } else {
                if (!fileParent.exists()) {
                    fileParent.mkdir();
                }
            }
            String savePath = UpdateConstants.DOWNLOAD_DIR + "/" + apkNameSuffix;
            // A null or empty URL skips the probe and the enqueue, but registerDownloadReceiver
            // below still runs with the previous downloadId.
            if (appUrl != null && !appUrl.isEmpty()) {
                appUrl = appUrl.trim();
                if (!appUrl.startsWith("http")) {
                    String str = "http://" + appUrl;
                    appUrl = str;
                }
                // 创建并启动一个新线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 在新线程中执行网络请求
                        if (NetworkUtil.isUrlReachable(appUrl)) {
                            isSuccess = true;
                        } else {
                            isSuccess = false;
                            Logger.log("AppUpdateUtil_downloadApkByManager_run--appUrl-->" + appUrl);
                            // 网络请求失败
                            downloadManager.remove(downloadId);
                            downloadId = -200;
                        }
                    }
                }).start();

                // Kept in the static field so the receiver can query the same manager.
                downloadManager = (DownloadManager) context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                // 显示进度对话框
                dialogDownload.show();

                DownloadManager.Request downloadRequest = null;
                try {
                    // Request rejects URIs whose scheme is not http or https; the catch then ends
                    // the method before any receiver is registered.
                    downloadRequest = new DownloadManager.Request(Uri.parse(appUrl));
                } catch (Exception e) {
                    Logger.log("AppUpdateUtil_downloadApkByManager--download-status-->"+"失败");
                    isSuccess = false;
                    e.printStackTrace();
                    return;
                }
                downloadRequest.setTitle(apkName);
                downloadRequest.setDescription(apkName);

                /**
                 * 优点：文件会保存到公共目录下，卸载app后文件不会被删除。
                 * 缺点：外部应用可以直接看到，不安全
                 */
                downloadRequest.setDestinationInExternalPublicDir("/dtk/download/", apkNameSuffix);
                /**
                 * 用于设置下载时可见的状态值
                 * DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED 在下载进行中和完成后，都显示在通知栏中
                 */
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The returned id is what registerDownloadReceiver captures for matching the
                // completion broadcast.
                downloadId = downloadManager.enqueue(downloadRequest);
            }
            registerDownloadReceiver(context, downloadId, fail, dialogDownload);
            Logger.log("AppUpdateUtil_downloadApkByManager--downloadId-->" + downloadId);
        }
    }

    private static boolean isDownloadManagerSupported() {
        // DownloadManager first appeared in API 9, Gingerbread.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
