/*
 * Normalises image URLs with UrlFormatter and the application context. The same normalised URL
 * feeds both the Glide loads into views and BitmapLoader's direct download.
 */
package com.brinolor.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.brinolor.shoppingguide.GuideApplication;
import com.brinolor.shoppingguide.util.network.UrlFormatter;
import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class PicLoader {

    /**
     * 规范化后的图片地址
     */
    public static String getLoadUrl(String url) {
        return UrlFormatter.formatUrl(GuideApplication.getContext(), url);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to the lifecycle of that context.
        Glide.with(context).load(getLoadUrl(url)).into(imageView);
    }
}
