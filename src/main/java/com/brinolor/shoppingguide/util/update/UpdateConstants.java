package com.brinolor.shoppingguide.util.update;

import android.os.Environment;

/**
 * 检查更新的状态与安装包的保存目录
 */
public class UpdateConstants {

    /**
     * 检查更新状态：60004 空闲（可以检查），60005 本次启动已检查
     */
    public static int checkUpdateState = 60004;

    /**
     * 本次刷新的服务器时间（秒）
     */
    public static long serverTime;

    /**
     * 下载根目录
     */
    public static final String DOWNLOAD_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dtk";

    /**
     * 系统下载器(DownloadManager)的保存目录
     */
    public static final String DOWNLOAD_DIR = DOWNLOAD_ROOT_DIR + "/download";

    /**
     * 安装包保存目录，每个版本一个子目录：APK_SAVE_DIR/versionCode/apkName.apk
     */
    public static final String APK_SAVE_DIR = DOWNLOAD_ROOT_DIR + "/apk";
}
