// Stand-in for the EasyFileDownloader library (DownloaderConfig / WolfDownloader), not served by the Maven registry;
// the first commit calls it by its obfuscated names com.d.a.b.*.
package com.wolf.easyfiledownloader;

/**
 * What a download reports, always on the main thread.
 */
public interface DownloadProgressListener {
    void onDownloadFailed();

    void onDownloadSuccess(String apkPath);

    void onDownloadTotalSize(int totalSize);

    void updateDownloadProgress(int downloadedSize, float percent, float speed);

    void onPauseDownload();

    void onStopDownload();
}
