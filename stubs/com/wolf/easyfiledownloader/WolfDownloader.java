// Stand-in for the EasyFileDownloader library (DownloaderConfig / WolfDownloader), not served by the Maven registry;
// the first commit calls it by its obfuscated names com.d.a.b.*.
// Downloads the configured URL into saveDir/fileName on a background thread and reports the total size,
// the progress, success (the file's path) and failure to the listener on the main thread.
package com.wolf.easyfiledownloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WolfDownloader {

    private final DownloaderConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    WolfDownloader(DownloaderConfig config) {
        this.config = config;
    }

    public void readHistory(HistoryCallback callback) {
        File saved = new File(config.saveDir, config.fileName);
        int size = saved.isFile() ? (int) saved.length() : 0;
        callback.onReadHistory(size, size);
    }

    public void startDownload() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "WolfDownloader").start();
    }

    /**
     * One connection fetches the whole file whatever config.threadNum holds, unlike the library,
     * which splits a download across that many threads. This stub has no pause or stop call, so
     * the listener's onPauseDownload and onStopDownload are never invoked here.
     */
    private void download() {
        final DownloadProgressListener listener = config.downloadListener;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(config.downloadUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            final int totalSize = connection.getContentLength();
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadTotalSize(totalSize);
                }
            });
            if (!config.saveDir.isDirectory() && !config.saveDir.mkdirs()) {
                throw new IOException("cannot create " + config.saveDir);
            }
            File part = new File(config.saveDir, config.fileName + ".tmp");
            long start = SystemClock.elapsedRealtime();
            int downloaded = 0;
            int lastPercent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    downloaded += n;
                    final float percent = totalSize > 0 ? downloaded * 100f / totalSize : 0f;
                    if ((int) percent != lastPercent) {
                        lastPercent = (int) percent;
                        long millis = Math.max(1, SystemClock.elapsedRealtime() - start);
                        final float speed = downloaded / 1024f / (millis / 1000f); // KB/s
                        final int done = downloaded;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.updateDownloadProgress(done, percent, speed);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            final File file = new File(config.saveDir, config.fileName);
            if (file.exists() && !file.delete() || !part.renameTo(file)) {
                throw new IOException("cannot save " + file);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadSuccess(file.getAbsolutePath());
                }
            });
        } catch (IOException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFailed();
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(Runnable report) {
        if (config.downloadListener != null) {
            mainHandler.post(report);
        }
    }
}
