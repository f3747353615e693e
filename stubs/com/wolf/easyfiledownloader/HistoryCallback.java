// Stand-in for the EasyFileDownloader library (DownloaderConfig / WolfDownloader), not served by the Maven registry;
// the first commit calls it by its obfuscated names com.d.a.b.*.
package com.wolf.easyfiledownloader;

/**
 * What an earlier download left under the same name: its size in bytes (0 when there is none).
 */
public interface HistoryCallback {
    void onReadHistory(int downloadedSize, int totalSize);
}
