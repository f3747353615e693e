/*
 * Fetches one picture synchronously. The URL is first normalised through PicLoader, then a
 * FutureTask runs the HTTP GET and the decode on a freshly started thread. Meanwhile the calling
 * thread blocks on the task until it yields a Bitmap or the wait runs out.
 */
package com.brinolor.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.brinolor.shoppingguide.util.log.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * 按地址取得图片（如分享二维码）：在工作线程下载并解码，调用处等待结果；地址为空或下载失败时返回 null
 */
public class BitmapLoader {

    /**
     * Used separately as the connect and the read timeout; the caller's wait below is twice this,
     * 10000 ms.
     */
    private static final int TIMEOUT_MS = 5000;

    public static Bitmap getBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final String loadUrl = PicLoader.getLoadUrl(url);
        FutureTask<Bitmap> task = new FutureTask<>(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                HttpURLConnection connection = (HttpURLConnection) new URL(loadUrl).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                try {
                    InputStream in = connection.getInputStream();
                    try {
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } finally {
                    connection.disconnect();
                }
            }
        });
        new Thread(task).start();
        try {
            // Every failure ends in the catch: a timeout, an interrupt, or an exception from
            // call() wrapped in ExecutionException. decodeStream itself returns null for bytes it
            // cannot decode, and that null passes straight through as the result.
            return task.get(2 * TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Logger.error("BitmapLoader_getBitmap--Exception-->" + e.toString());
            return null;
        }
    }
}
