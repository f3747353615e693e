/*
 * Carries out the action behind a share item. shareByType picks on the item type: open an
 * installed target app with the item's URL, copy the URL to the clipboard, or download an image
 * and share it. The app paths check the package first and show a toast when it is missing or the
 * launch throws. The download path shows a loading dialog and fetches the image through Glide on
 * an AsyncTask worker. It then copies the image into a folder on external storage, registers it
 * with the media store, and starts the share intent on the main thread.
 */
package com.brinolor.shoppingguide.ui.widget.popshare.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.brinolor.shoppingguide.ui.widget.dialog.UpdateDialog;
import com.brinolor.shoppingguide.ui.widget.toast.ToastUtils;
import com.brinolor.shoppingguide.ui.widget.popshare.bean.PopShareBean;
import com.brinolor.shoppingguide.util.log.Logger;
import com.brinolor.shoppingguide.util.navigation.PackageChecker;

import java.io.File;

/**
 * 分享工具类
 */

public class ShareUtil {

    /**
     * One static slot shared by all calls. A second showLoading replaces the reference, so
     * dismissLoading then closes only the newest dialog.
     */
    static UpdateDialog loadingDialog;

    public ShareUtil() {

    }

    /**
     * Loading框
     * @param activity
     */
    private static void showLoading(Activity activity) {
        UpdateDialog.AlertDialogBuilder builder = new UpdateDialog.AlertDialogBuilder(activity);
        builder.setMessage("");
        loadingDialog = builder.create();
        // Touches outside can't close the dialog, so it stays up until dismissLoading runs after
        // the download.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * 分享模式
     */
    public static void shareByType(Activity activity, PopShareBean shareItem) {
        // Type 1 goes to shareToQq, 2 to shareToWeChat, 3 to shareToWeibo, 4 to copyLink and 5 to
        // shareImage. Any other value does nothing.
        int itemType = shareItem.getItemType();
        if (itemType == 2) {
            shareToWeChat(activity, shareItem);
        } else if (itemType == 1) {
            shareToQq(activity, shareItem);
        } else if (itemType == 3) {
            shareToWeibo(activity, shareItem);
        } else if (itemType == 4) {
            copyLink(activity, shareItem);
        } else if (itemType == 5) {
            shareImage(activity, shareItem);
        }
    }

    /**
     * 下载图片并分享
     * URL 图片下载链接
     * fileName 保存图片名称
     */
    public static void downloadAndShare(final Activity activity, final String url, final String fileName) {
        // Must be called on the UI thread, because it shows a dialog and starts an AsyncTask.
        showLoading(activity);
        new AsyncTask<Void, Integer, File>() {
            @Override
            protected File doInBackground(Void... params) {
                File file = null;
                try {
                    // get() blocks until the download finishes, so it runs here off the main
                    // thread. The MIN_VALUE pair is Glide's original-size value, so the cached
                    // file holds the full image.
                    File glideFile = (File) Glide
                            .with(activity)
                            .load(url)
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    Logger.debug("ShareUtil-downloadPic--glideFile->" + glideFile.getPath());
                    //保存图片的路径为sd卡目录下
                    String sharePicFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/image";
                    Logger.debug("ShareUtil-downloadPic--sharePicFolderPath->" + sharePicFolderPath);
                    File SavePicDirectory = new File(sharePicFolderPath);
                    if (!SavePicDirectory.exists()) {
                        SavePicDirectory.mkdirs();
                    }
                    // For a fileName of "a.jpg" this gives <external storage>/image/a.jpg. An
                    // older file with that name is deleted so the copy replaces it.
                    file = new File(SavePicDirectory, fileName);
                    //图片已存在 删除
                    if (file.exists()) {
                        file.delete();
                    }
                    //将文件复制到自己的目录下
                    FileCopier.copyFile(glideFile.getAbsolutePath(), file.getAbsolutePath());
                } catch (Exception e) {
                    // Failures are only logged. The returned file is null only when the failure
                    // came before it was assigned.
                    Logger.error("ShareUtil-Exception-->" + e.getMessage());
                }
                return file;
            }

            @Override
            protected void onPostExecute(File file) {
                // Runs on the main thread once the worker returns, and closes the loading dialog
                // on both the file and the null path.
                dismissLoading();
                if (file != null) {
                    try {
                        Logger.debug("ShareUtil-downloadPic--file->" + file.getPath());
                        try {
                            // Media-store insert failures are caught on their own, so the scan
                            // broadcast and the share still go ahead.
                            insertImage(file, activity);
                        }catch (Exception e){
                            Logger.error("ShareUtil-Exception-->" + e.getMessage());
                            e.printStackTrace();
                        }
                        //通知相册更新
                        scanMedia(file, activity);
                        // ShareIntentBuilder turns the saved path into the share intent. A launch
                        // failure lands in the outer catch and is only logged.
                        activity.startActivity(ShareIntentBuilder.buildImageShareIntent(file.getPath()));
                    } catch (Exception e) {
                        Logger.error("ShareUtil-Exception-->" + e.getMessage());
                    }
                } else {
                    ToastUtils.show("");
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

        }.execute();
    }

    /**
     * 关闭Loading框
     */
    private static void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 分享Image图片
     *
     * @param activity
     * @param shareItem
     */
    private static void shareImage(Activity activity, PopShareBean shareItem) {
        shareItem.getClickUrl();
        if (TextUtils.isEmpty("")) {
            ToastUtils.show("");
        } else {
            downloadAndShare(activity, "", "".substring("".lastIndexOf("/")));
        }
    }

    /**
     * 复制链接
     *
     * @param activity
     * @param shareItem
     */
    private static void copyLink(Activity activity, PopShareBean shareItem) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the URL on the system clipboard as plain text, replacing what it held; the toast
        // confirms the copy.
        clipboardManager.setText(shareItem.getClickUrl());
        clipboardManager.getText().toString();
        ToastUtils.show("复制成功");
    }

    /**
     * 更新相册
     * @param imgFile
     * @param activity
     */
    private static void scanMedia(File imgFile, Activity activity) {
        Uri localUri = Uri.fromFile(imgFile);
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
        // Broadcasts the file URI so the media scanner indexes the new image and gallery apps can
        // see it.
        activity.sendBroadcast(mediaScanIntent);
    }

    /**
     * 分享到QQ
     *
     * @param activity
     * @param shareItem
     */
    private static void shareToQq(Activity activity, PopShareBean shareItem) {
        String packageName = "com.tencent.mobileqq";
        // Checking the package first turns a missing app into a toast. The catch below still
        // covers an installed app whose named activity can't be started.
        if (PackageChecker.isPackageInstalled(packageName)) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, "com.tencent.mobileqq.activity.JumpActivity"));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, shareItem.getClickUrl());
                activity.startActivity(intent);
            } catch (Throwable throwable) {
                ToastUtils.show("分享失败");
                Logger.debug("ShareUtil_shareToQQ--throwable-->" + throwable.toString());
            }
        } else {
            ToastUtils.show("未安装QQ");
        }
    }

    /**
     * 将图片写入媒体库
     * @param file
     * @param context
     */
    private static void insertImage(File file, Activity context) {
        ContentValues values = new ContentValues();
        // The row stores the file's path with a fixed description and an image/jpeg label.
        values.put(MediaStore.Images.Media.DATA, file.toString());
        values.put(MediaStore.Images.Media.DESCRIPTION, "share");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 分享到微信
     *
     * @param activity
     * @param shareItem
     */
    private static void shareToWeChat(Activity activity, PopShareBean shareItem) {
        String packageName = "com.tencent.mm";
        if (PackageChecker.isPackageInstalled(packageName)) {
            try {
                Intent intent = new Intent();
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // This app is opened at its launcher activity with no payload, so the URL goes on
                // the clipboard first and the toast asks the user to paste it.
                clipboardManager.setText(shareItem.getClickUrl());
                ToastUtils.show("链接已复制，请在微信中粘贴分享");
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK starts the target app in its own task instead of on this activity's
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(comp);
                activity.startActivity(intent);
            } catch (Throwable throwable) {
                ToastUtils.show("分享失败");
                Logger.debug("ShareUtil_shareToWeCat--throwable-->" + throwable.toString());
            }
        } else {
            ToastUtils.show("未安装微信");
        }
    }

    /**
     * 分享到微博
     *
     * @param activity
     * @param shareItem
     */
    private static void shareToWeibo(Activity activity, PopShareBean shareItem) {
        String packageName = "com.sina.weibo";
        if (PackageChecker.isPackageInstalled(packageName)) {
            try {
                Intent intent = new Intent();
                // Uses the same named-component ACTION_SEND pattern as shareToQq, with the URL in
                // EXTRA_TEXT and NEW_TASK so the app opens in its own task.
                ComponentName componentName = new ComponentName(packageName, "com.sina.weibo.composerinde.ComposerDispatchActivity");
                intent.setAction(Intent.ACTION_SEND);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(componentName);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, shareItem.getClickUrl());
                activity.startActivity(intent);
            } catch (Throwable throwable) {
                ToastUtils.show("分享失败");
                Logger.debug("ShareUtil_shareToWeiBo--throwable-->" + throwable.toString());
            }
        } else {
            ToastUtils.show("未安装微博");
        }
    }
}
