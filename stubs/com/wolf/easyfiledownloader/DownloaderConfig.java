// Stand-in for the EasyFileDownloader library (DownloaderConfig / WolfDownloader), not served by the Maven registry;
// the first commit calls it by its obfuscated names com.d.a.b.*.
package com.wolf.easyfiledownloader;

import android.content.Context;

import java.io.File;

/**
 * What to download and where to: built into a WolfDownloader.
 */
public class DownloaderConfig {

    int threadNum = 1;
    String downloadUrl;
    File saveDir;
    String fileName;
    DownloadProgressListener downloadListener;

    // 线程数（这里的实现只用一条连接）
    public DownloaderConfig setThreadNum(int threadNum) {
        this.threadNum = threadNum;
        return this;
    }

    public DownloaderConfig setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public DownloaderConfig setSaveDir(File saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public DownloaderConfig setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloaderConfig setDownloadListener(DownloadProgressListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public WolfDownloader buildWolf(Context context) {
        return new WolfDownloader(this);
    }
}
