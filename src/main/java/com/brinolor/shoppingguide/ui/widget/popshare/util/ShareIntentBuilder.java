package com.brinolor.shoppingguide.ui.widget.popshare.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 分享 Intent
 */

public class ShareIntentBuilder {

    /**
     * 分享本地图片
     */
    public static Intent buildImageShareIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        return intent;
    }
}
